/*
 * Models a creature that wanders a grid of map cells. It holds the creature's cell, its mood and
 * the message fragments, plus shared references to the map, item list, user and random source.
 * setrandomlocation places it on a random cell that the map accepts and registers it there.
 * randomwalk tries one random step. It prints leave and arrive messages when the user shares the
 * cell, re-registers the creature with the map and sets justmoved. Subclasses override gettype,
 * act, react and tellattribute.
 */
import java.util.Random;

public class animalclass {
	protected String name;
	protected int location = 1;
	protected boolean seenit = false;
	protected boolean pettedit = false;
	/**
	 * Movement and window fragments are printed straight after name, so each starts with a space.
	 */
	protected String moves = new String();
	protected String windowmovesin = new String();
	protected String windowmovesout = new String();
	protected String sits = new String();
	protected int mood = 0;
	protected mapclass mymap;
	protected listclass itemlist;
	protected userclass user;
	/**
	 * Set by randomwalk. Subclasses test it to skip a second move in the same turn.
	 */
	protected boolean justmoved = false;
	protected Random rndnum;

	protected void setrandomlocation()
	{
		int tmploc;

		do {
			// Draws cells 0 to 24 and repeats until cango accepts the cell with "here".
			tmploc=rndnum.nextInt(25);
		} while(mymap.cango(tmploc,"here",false) == 0);
		location = tmploc;
		mymap.addclass(tmploc,this,false);
	}

	protected String gettype()
	{
		return "animal";
	}

	void act(animalclass a)
	{
	}

	void react(animalclass a,int m)
	{
	}

	void tellattribute()
	{
	}

	void randomwalk()
	{
		int deltaloc=0,tmploc;
		String dir="",rev="";
		int x=rndnum.nextInt(4);
		switch(x) {
			case 0:
				dir = "north";
				deltaloc = -5;
				rev = "south";
				break;
			case 1:
				dir = "south";
				deltaloc = 5;
				rev = "north";
				break;
			case 2:
				dir = "east";
				deltaloc = 1;
				rev = "west";
				break;
			case 3:
				dir = "west";
				deltaloc = -1;
				rev = "east";
				break;
		}

		// A cango result of zero cancels the step. A result of 2 selects the window messages on
		// both sides.
		if((tmploc=mymap.cango(location,dir,false))==0) return;
		if(user.location == location) {
			System.out.println("");
			if(tmploc == 2) {
				System.out.println(name+windowmovesout);
			} else {
				System.out.println(name+moves+"away "+dir+".");
			}
		}

		// Deregisters before location changes and registers afterwards, so the map lists the
		// creature only under its current cell.
		mymap.deleteclass(location,this);
		// Steps on a five-column grid. For example, north from 7 gives 7 - 5 = 2.
		location = location + deltaloc;
		mymap.addclass(location,this,false);

		if(user.location == location) {
			System.out.println("");
			if(tmploc == 2) {
				System.out.println(name+windowmovesin);
			} else {
				System.out.println(name+moves+"in from the "+rev+".");
			}
			// The attribute is told only on the first arrival the user witnesses.
			if(!seenit) {
				tellattribute();
				seenit = true;
			}
			mymap.checkforothers(location,this);
		}
		justmoved = true;
	}

}
