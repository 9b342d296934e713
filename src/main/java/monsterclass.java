/*
 * Models a wandering monster that takes one of five looks at construction, starts at a random
 * location 0 to 24 and tries one step per randomwalk call. A step is taken only when
 * mapclass.cango, asked in direction-only mode, returns nonzero. That value is kept in lastmove,
 * the buffers hold the attempted direction and its opposite, and observers are notified with an
 * empty string. After catchit, randomwalk does nothing and both location getters return -1.
 */
import java.util.Observable;
import java.util.Random;

public class monsterclass extends Observable {
  /**
   * location and oldlocation are equal until the first successful step; after that oldlocation is
   * the square just left.
   */
  private int location = 0;
  private int oldlocation = 0;
  private boolean caught = false;
  /**
   * Both start as "here" and are rewritten in place by randomwalk; the getters hand out these same
   * objects, so a held reference shows later directions.
   */
  private StringBuffer dirstr = new StringBuffer(4);
  private StringBuffer oppdir = new StringBuffer (4);

  public String name;
  public String moves;
  public String windowmovesin;
  public String windowmovesout;
  private mapclass mymap;
  private Random rndnum;

  public boolean tolduser;
  public int lastmove; // what mapclass.cango gave for the last move; 2 is a window

  monsterclass(Random argrndnum, mapclass argmymap) {
    mymap = argmymap;
    rndnum = argrndnum;
    // Draws 0 to 4, one case per monster type, each setting all four text fields.
    switch(rndnum.nextInt(5)) {
      case 0: {
        name = "big blue blob shaped monster with three eyes";
        moves = " slides ";
        windowmovesin = " appears, squeezing itself through the window.";
        windowmovesout = " squeezes itself through the window and disappears.";
        break;
      }
      case 1: {
        name = "ghost of a young girl";
        moves = " drifts ";
        windowmovesin = " drifts straight through the wall.";
        windowmovesout = " disappears through the wall.";
        break;
      }
      case 2: {
        name = "skeleton";
        moves = " walks ";
        windowmovesin = " appears, climbing through the window.";
        windowmovesout = " climbs out through the window and leaves.";
        break;
      }
      case 3: {
        name = "chimera";
        moves = " runs ";
        windowmovesin = " jumps through the window and lands near you.";
        windowmovesout = " jumps through the window and disappears.";
        break;
      }
      case 4: {
        name = "baby dragon";
        moves = " waddles ";
        windowmovesin = " flies through the window and lands heavily by your feet.";
        windowmovesout = " flies through the window and disappears.";
        break;
      }
      default: {
        name = "";
        moves = "";
      }
    }
    dirstr.append("here");
    oppdir.append("here");
    tolduser = false;
    setrandomlocation();
  }

  private void setrandomlocation() {
    int myloc;
    myloc = rndnum.nextInt(25);
    location = myloc;
    oldlocation = myloc;
  }

  /**
   * Each call draws one of four directions with equal chance. delete(0, 5) empties both buffers
   * because no stored word exceeds five characters. The buffers are rewritten before cango
   * answers, so after a refused step they hold the refused direction while location is unchanged.
   * Example: at 7, case 2 gives east and cango returns canaccess[7][2], 1, so oldlocation becomes
   * 7 and location 8.
   */
  public void randomwalk() {
    int changeloc=0;
    if(!caught) {
      dirstr.delete(0, 5);
      oppdir.delete(0, 5);
      switch(rndnum.nextInt(4)) {
        case 0: {
          dirstr.append("north");
          oppdir.append("south");
          changeloc = -5;
          break;
        }
        case 1: {
          dirstr.append("south");
          oppdir.append("north");
          changeloc = 5;
          break;
        }
        case 2: {
          dirstr.append("east");
          oppdir.append("west");
          changeloc = 1;
          break;
        }
        case 3: {
          dirstr.append("west");
          oppdir.append("east");
          changeloc = -1;
          break;
        }
      }
      // lastmove is assigned even on a refused step, where it becomes 0; mapclass slots are not
      // updated here.
      if((lastmove=mymap.cango(location, dirstr.toString(), true))==0)
        return;
      oldlocation = location;
      location += changeloc;
      tolduser = false;
      // setChanged must precede notifyObservers, or Observable skips the observers.
      setChanged();
      notifyObservers("");
    }
  }

  /**
   * Both getters return -1 once caught, so callers must check before using the result as a
   * location index.
   */
  public int getoldlocation() {
    if(caught)
      return -1;
    else
      return oldlocation;
  }

  public int getlocation() {
    if(caught)
      return -1;
    else
      return location;
  }

  public StringBuffer getfromdirection() {
    return oppdir;
  }

  public StringBuffer gettodirection() {
    return dirstr;
  }

  public void catchit() {
    caught=true;
  }

  public boolean caught() {
    return caught;
  }
}
