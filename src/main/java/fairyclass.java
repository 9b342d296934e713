import java.util.Random;

public class fairyclass extends animalclass implements Runnable
{
	private String nextname;

	protected String gettype()
	{
		return "fairy";
	}

	fairyclass(Random rnd,mapclass m,userclass u,String currname,String definitename,String mo,String si)
	{
		rndnum = rnd;
		mymap = m;
		user = u;
		name = currname;
		nextname = definitename;
		windowmovesin = " flies through the window and circles around your head.";
		windowmovesout = " flies away through the window.";
		moves = mo;
		sits = si;

		setrandomlocation();
	}

	public void run()
	{
		// Takes 100 steps 10 seconds apart, so the fairy stops moving after about 1000 seconds.
		for(int i=0;i<100;i++)
		{
			randomwalk();
			try {
				Thread.sleep(10000); //only want to move around very infrequently
			}
			catch(InterruptedException iEx) {
			}
		}
	}

	public void tellattribute()
	{
		name = nextname; //switch to the definite name once it has been seen
	}

	/**
	 * Runs on the fairy's own thread and ignores justmoved, so it is not limited to one move per
	 * turn.
	 */
	public void randomwalk()
	{
		int oldloc = location; //remember where it started
		if(user.busy) return; //don't move while the user is in the middle of a command

		super.randomwalk(); 
		// Movement text interrupts a waiting prompt, so the prompt is reprinted when the user saw
		// it leave or arrive.
		if((oldloc != location) && ((location == user.location)||(oldloc == user.location))) {
			System.out.print("What do you want to do?  ");
			//prompt the user again
		}
	}

}
