/*
 * Models a cat with a random coat and a mood of -1, 0 or 1. setmove turns the mood into a movement
 * verb and a sitting description. randomwalk adds a once-per-turn guard and an occasional idle
 * action to the base step. act(a) branches on the other creature's gettype, prints what the user
 * would see and sends a signal to a.react. react and the Observer update lower or raise mood, and
 * a negative signal or a monster in the cell makes the cat flee at once.
 */
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

public class catclass extends animalclass implements Observer
{
	private String cattype;

	protected String gettype()
	{
		return "cat";
	}

	/**
	 * Each branch also requires moves to differ from its verb, so it leaves the fragments alone
	 * when they already match the mood.
	 */
	private void setmove()
	{
		if((mood < 0) && !moves.equals(" runs ")) {
			moves = " runs ";
			sits = " is in here, looking around nervously.";
		} else if ((mood == 0) && !moves.equals(" stalks ")) {
			moves = " stalks ";
			sits = " is sitting in here, twitching its tail.";
		} else if((mood > 0) && !moves.equals(" wanders ")) {
			moves = " wanders ";
			sits = " is curled up asleep in here.";
		}

	}

	public void tellattribute()
	{
		System.out.println(name +" is a "+cattype+" cat.");
	}

	// constructor - set name and position
	catclass(nameclass n,Random rnd, mapclass m,listclass l,userclass u) {	
		mymap = m;
		rndnum = rnd;
		itemlist = l;
		user = u;
		name = n.getcatname(rndnum);

		int x = rndnum.nextInt(8);
		switch(x)
		{
			case 0:
				cattype = "black";
				break;
			case 1:
				cattype = "white";
				break;
			case 2:
				cattype = "ginger";
				break;
			case 3:
				cattype = "ginger and white";
				break;
			case 4:
				cattype = "black and white";
				break;
			case 5:
				cattype = "Siamese";
				break;
			case 6:
				cattype = "Persian";
				break;
			case 7:
				cattype = "fat";
				break;
		}

		// nextInt(3) - 1 yields -1, 0 or 1.
		mood = rndnum.nextInt(3) - 1; //-1 if its running
		windowmovesout = " leaps up onto the windowsill and escapes.";
		windowmovesin = " suddenly appears at the windowsill and jumps down, landing near your feet.";
		// Fills moves and sits from the starting mood before the cat is placed.
		setmove(); 
		setrandomlocation();

	}

	public void randomwalk()
	{
		// Skips a cat that already moved this turn, for example one that fled inside react.
		if(justmoved) return;
		setmove();
		super.randomwalk();
		// After a move there is a one-in-seven chance of an idle action, and only when the user is
		// in the cat's cell.
		if((rndnum.nextInt(7)==0) && (user.location == location)) {
			act();
		}
	}

	public void act()
	{
		// Nudges mood by one 1 time in 20 in each direction.
		int x = rndnum.nextInt(20);
		if(x==0) mood--;
		else if(x==1) mood++;

		switch(rndnum.nextInt(3))
		{
			case 0:
				System.out.println(name+" meows.");
				break;
			case 1:
				System.out.println(name+" looks around.");
				break;
			case 2:
				System.out.println(name+" licks itself.");
				break;
		}
	}

	public void act(animalclass a)
	{
		if(a.gettype().equals("cat")) {
			if(user.location == location) {
				System.out.println(name+" ignores "+a.name+".");
			}
			// Another cat receives signal 0 and a dog receives -1, while a human receives the
			// cat's own mood.
			a.react(this,0);
		} else if(a.gettype().equals("dog")) {
			if(user.location == location) {
				System.out.println(name+" hisses at "+a.name+".");
			}
			a.react(this,-1);
		} else if(a.gettype().equals("human")) {
			if(user.location == location) {
				if(mood < 0) {
					System.out.println(name+" ignores "+a.name+".");
				} else if(mood == 0) {
					System.out.println(name+" watches "+a.name+".");
				} else if(mood > 0) {
					System.out.println(name+" rubs against "+a.name+"'s leg.");
				}
			}
			a.react(this,mood);
		} else if(a.gettype().equals("user")) {
			// A user always sees this text, and no react call follows.
			if(mood < 0) {
				System.out.println(name+" ignores you.");
			} else if(mood == 0) {
				System.out.println(name+" watches you.");
			} else if(mood > 0) {
				System.out.println(name+" rubs against your leg.");
			}
		} else if(a.gettype().equals("fairy")) {
			// Meeting a fairy raises mood whether or not the user is present.
			mood++;
			if(user.location == location) {
				if(a.name.indexOf("fairy")>=0) {
					System.out.println(name+" leaps up, trying to catch the fairy in its paws.");
				} else if(a.name.indexOf("bee")>=0) {
					System.out.println(name+" leaps up, trying to catch the bee in its paws.");
				}

			}
		}
	}

	public void react(animalclass a,int m)
	{
		if(m>0) {
			if(user.location == location) {
				System.out.println(name+" purrs.");
			}
			mood++;
		} else if(m==0) {
			if(user.location == location) {
				System.out.println(name+" ignores "+a.name+".");
			}
		} else {
			// Clearing justmoved lets randomwalk step even if the cat has already moved this turn,
			// so a negative signal makes it run off.
			mood--;
			justmoved = false;
			randomwalk();
		}
		return;
	}

	public void update(Observable obs, Object obj)
	{
		monsterclass m = (monsterclass)obs;
		if(m.getlocation() != location) return; //only bothered about it if its here

		// For example, mood 1 becomes -4, so the next setmove picks " runs ".
		mood -= 5;
		// tolduser makes only the first observer sharing the user's cell announce the monster's
		// arrival.
		if((!m.tolduser)&&(user.location == location)) {
			System.out.println("A "+m.name+(m.lastmove==2 ? m.windowmovesin : m.moves+"in from the "+m.getfromdirection()+"."));
			m.tolduser = true;
		}
		if(user.location == location) {
			System.out.println(name+" sees the "+m.name+" and looks terrified.");
		}
		// The cat flees the monster even if it has already moved this turn.
		justmoved = false;
		randomwalk();
	}

}
