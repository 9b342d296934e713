/*
 * Builds the game from one shared Random. It creates the map, a name source, an item list holding
 * a net and some random items, the monster and the user. The user and each cat, dog and human
 * observe the monster. Two fairies run on their own threads. The main loop moves the monster and
 * every other creature, blocks on the user's command, then clears each justmoved flag so the next
 * round allows another step.
 */
import java.util.Random;

public class house {

	public static void main(String[] args) {

		Random rnd = new Random();

		mapclass m=new mapclass(rnd);
		nameclass n=new nameclass();
		listclass l=new listclass();
		l.insertitem(new itemclass("net",rnd));
		// k is 2 to 20 items. The score limit adds it to 15, so k = 5 gives 20.
		int k=rnd.nextInt(19)+2;
		for(int i=0;i<k;i++) {
			l.insertitem(new itemclass(n,rnd));
		}
		monsterclass mo=new monsterclass(rnd,m);
		userclass u= new userclass(rnd,m,l,mo);
		u.getname();
		u.maxscore = 15+k;

		mo.addObserver(u);

		fairyclass fairy = new fairyclass(rnd,m,u,"A small fairy","The small fairy"," flutters ", " is fluttering around in here.");
		// Fairies move on their own threads, independent of the main loop, sharing the same Random
		// and map.
		new Thread(fairy).start();
		fairyclass bee = new fairyclass(rnd,m,u,"A bee","The bee"," flies ", " is buzzing around in here.");
		new Thread(bee).start();

		catclass acat=new catclass(n,rnd,m,l,u);
		mo.addObserver(acat);
		catclass acat2=new catclass(n,rnd,m,l,u);
		mo.addObserver(acat2);

		dogclass adog=new dogclass(n,rnd,m,l,u);
		mo.addObserver(adog);
		dogclass adog2=new dogclass(n,rnd,m,l,u);
		mo.addObserver(adog2);

		humanclass ah=new humanclass(n,rnd,m,l,u);
		mo.addObserver(ah);
		humanclass ah2=new humanclass(n,rnd,m,l,u);
		mo.addObserver(ah2);
		humanclass ah3=new humanclass(n,rnd,m,l,u);
		mo.addObserver(ah3);
		humanclass ah4=new humanclass(n,rnd,m,l,u);
		mo.addObserver(ah4);

		u.describelocation();

		while(true) {
			// The monster moves first, so observers that react to it can flee before their own
			// scheduled step.
			mo.randomwalk(); //move the monster
			acat.randomwalk();
			acat2.randomwalk();
			adog.randomwalk();
			adog2.randomwalk();
			ah.randomwalk();
			ah2.randomwalk();
			ah3.randomwalk();
			ah4.randomwalk();
			u.getcommand(); //this takes up most of the time waiting for the user to press enter
			// The flags are cleared only after the command, so a creature that fled during react
			// or update skips its step in the same round.
			acat.justmoved = false;
			acat2.justmoved = false;
			adog.justmoved = false;
			adog2.justmoved = false;
			ah.justmoved = false;
			ah2.justmoved = false;
			ah3.justmoved = false;
			ah4.justmoved = false;
        }
    }

}
