/*
 * Models a dog with a random breed and a mood of -1, 0 or 1. setmove maps the mood onto four tiers
 * of movement verb and sitting text. randomwalk guards against a second move per turn and
 * sometimes triggers an idle action. act(a) dispatches on the other creature's gettype and signals
 * a.react: a cat always gets -1, and a human gets a signal matching the sign of the dog's mood.
 * react and the monster update only change mood, so unlike a cat the dog never moves in response.
 */
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

public class dogclass extends animalclass implements Observer
{
	private String breed;

	protected String gettype()
	{
		return "dog";
	}

	private void setmove()
	{
		// Branches are tested in order, so the -3-or-lower tier is checked before the general
		// negative tier. Each branch also requires moves to differ from its verb.
		if((mood <= -3) && !moves.equals(" scampers ")) {
			moves = " scampers ";
			sits = " is in here, sniffing the air cautiously.";
		} else if ((mood < 0) && !moves.equals(" pads ")) {
			moves = " pads ";
			sits = " is sitting here, panting.";
		} else if((mood == 0) && !moves.equals(" walks ")) {
			moves = " walks ";
			sits = " is running around the place sniffing at everything.";
		} else if ((mood > 0) && !moves.equals(" bounds ")) {
			moves = " bounds ";
			sits = " is in here, wagging its tail excitedly.";
		}
	}

	public void tellattribute()
	{
		System.out.println(name +" is a "+breed+".");
	}

	// constructor - set name and position
	dogclass(nameclass n,Random rnd, mapclass m,listclass l,userclass u) {	
		mymap = m;
		rndnum = rnd;
		itemlist = l;
		user = u;
		name = n.getdogname(rndnum);

		int x = rndnum.nextInt(7);
		switch(x)
		{
			case 0:
				breed = "doberman";
				break;
			case 1:
				breed = "german shepherd";
				break;
			case 2:
				breed = "terrier";
				break;
			case 3:
				breed = "chihuahua";
				break;
			case 4:
				breed = "sausage dog";
				break;
			case 5:
				breed = "pit bull";
				break;
			case 6:
				breed = "great dane";
				break;
		}

		// The starting mood is -1, 0 or 1, so the lowest tier is reachable only through later mood
		// drops.
		mood = rndnum.nextInt(3) - 1; //-1 if its running
		windowmovesout = " leaps through the window in a single bound and disappears.";
		windowmovesin = " startles you by suddenly jumping through the window and landing near your feet.";
		setmove();
		setrandomlocation();

	}

	public void randomwalk()
	{
		if(justmoved) return;
		setmove();
		super.randomwalk();
		// One-in-seven chance of an idle action, and only when the user is in the dog's cell.
		if((rndnum.nextInt(7)==0) && (user.location == location)) {
			act();
		}
	}

	public void act()
	{
		// Mood shifts by one 1 time in 20 in each direction.
		int x = rndnum.nextInt(20);
		if(x==0) mood--;
		else if(x==1) mood++;

		x = rndnum.nextInt(7);
		// A positive mood picks one of two excited messages at even odds.
		if(mood>0) {
			if(rndnum.nextInt(2)==0) {
				System.out.println(name+" chases its tail.");
			} else {
				System.out.println(name+" barks excitedly.");
			}
		} else if(mood==0) {
			System.out.println(name+" sniffs at everything in the place.");
		} else {
			System.out.println(name+" looks dejected.");
		}
	}

	public void act(animalclass a)
	{
		if(a.gettype().equals("cat")) {
			if(user.location == location) {
				System.out.println(name+" chases after "+a.name+".");
			}
			// Sending -1 to a cat lowers its mood and makes it flee through its react.
			a.react(this,-1);
		} else if(a.gettype().equals("dog")) {
			if(user.location == location) {
				System.out.println(name+" sniffs at "+a.name+".");
			}
			a.react(this,0);
		} else if(a.gettype().equals("human")) {
			// The signal to a human follows the mood's sign: 1, 0 or -1.
			if(mood>0) {
				if(user.location == location) {
					System.out.println(name+" licks "+a.name+"'s hand.");
				}
				a.react(this,1);
			} else if(mood==0) {
				if(user.location == location) {
					System.out.println(name+" sniffs at "+a.name+".");
				}
				a.react(this,0);
			} else {
				if(user.location == location) {
					System.out.println(name+" growls at "+a.name+".");
				}
				a.react(this,-1);
			}
		} else if(a.gettype().equals("user")) {
			// The user is always addressed directly, and no react call follows.
			if(mood>0) {
				System.out.println(name+" licks your hand.");
			} else if(mood==0) {
				System.out.println(name+" sniffs at you.");
			} else {
				System.out.println(name+" growls at you.");
			}
		} else if(a.gettype().equals("fairy")) { //play with it
			// These mood changes sit inside the user check, so they happen only when the user
			// shares the dog's cell.
			if(user.location == location) {
				if(a.name.indexOf("fairy")>=0) {
					System.out.println(name+" chases the fairy around the place, barking excitedly.");
					mood++;
				} else if(a.name.indexOf("bee")>=0) {
					System.out.println(name+" ducks as the bee flies past.");
					mood--;
				}
			}
		}
	}

	public void react(animalclass a,int m)
	{
		// A positive signal adds one to mood and a negative one subtracts one, and the dog stays
		// where it is.
		if(m>0) {
			if(user.location == location) {
				System.out.println(name+" wags its tail.");
			}
			mood++;
		} else if(m==0) {
			if(user.location == location) {
				// An even chance between barking and ignoring.
				if(rndnum.nextInt(2)==0) {
					System.out.println(name+" barks.");
				} else {
					System.out.println(name+" ignores "+a.name+".");
				}
			}
		} else if(m<0) {
			if(user.location == location) {
				System.out.println(name+" growls menacingly.");
			}
			mood--;
		}
		return;
	}

	public void update(Observable obs, Object obj)
	{
		monsterclass m = (monsterclass)obs;
		if(m.getlocation() != location) return; //only bothered about it if its here

		// For example, mood 0 drops to -5, which is in the lowest setmove tier.
		mood -= 5;
		// tolduser makes only the first observer sharing the user's cell announce the monster's
		// arrival.
		if((!m.tolduser)&&(user.location == location)) {
			System.out.println("A "+m.name+(m.lastmove==2 ? m.windowmovesin : m.moves+"in from the "+m.getfromdirection()+"."));
			m.tolduser = true;
		}
		if(user.location == location) {
			System.out.println(name+" barks furiously.");
		}
	}

}
