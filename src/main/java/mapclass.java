/*
 * Holds 25 locations in a 5 by 5 grid, numbered row by row, so north is -5, south +5, east +1 and
 * west -1. For each location it keeps a description, an exit table and the animals standing there.
 * The constructor fixes every description once from the Random it is given. After that, cango
 * answers movement questions from canaccess and slot occupancy. addclass and deleteclass keep the
 * per-location slots current, and the other methods read those slots and tables to print text or
 * drive interactions. addclass and the animal-to-animal checkforothers are synchronized on the
 * same instance, so those two calls never interleave.
 */
import java.util.Random;

public class mapclass {
  /**
   * Supplied by the caller, so the same generator may be drawn from elsewhere; here it picks
   * descriptions and which neighbour an animal acts on.
   */
  private Random rndnum;
  /**
   * Each slot array is indexed by location 0 to 24. Slots 1 to 3 are the only ones counted by
   * cango's capacity test or listed by the player-facing checkforothers overloads.
   */
  private animalclass animal1[]; // a location can hold up to four
  private animalclass animal2[]; // animals; the fourth slot is
  private animalclass animal3[]; // only filled through addclass
  private animalclass animal4[]; // with donotbalance set
  /**
   * There is one row per location, with columns north, south, east and west, matching checknum in
   * cango. Any value above 0 is an open exit. The 2 entries link 5 with 6 and 18 with 19, whose
   * descriptions mention an open window, and cango returns that 2. Grid edges hold 0 so moves
   * never wrap a row: location 4, the top-right corner, is {0,1,0,1}, so east, which would give 5,
   * is refused.
   */
  private int canaccess[][] = { // direction==0-->can't go;
     {0,1,1,0}, {0,0,1,1}, {0,1,1,1}, {0,1,1,1}, {0,1,0,1},
     {1,1,2,0}, {0,0,1,2}, {1,1,1,1}, {1,0,1,1}, {1,1,0,1},
     {1,1,0,0}, {0,1,1,0}, {1,1,1,1}, {0,1,0,1}, {1,1,0,0},
     {1,1,0,0}, {1,0,1,0}, {1,1,1,1}, {1,0,2,1}, {1,1,0,2},
     {1,0,0,0}, {0,0,1,0}, {1,0,1,1}, {0,0,0,1}, {1,0,0,0} };
  /**
   * Filled once by the constructor; describe prints each entry after "You are ".
   */
  private String desc[] = new String[25];

  /**
   * Each location takes one draw, in fixed order from 0 to 24, so a seeded Random always gives the
   * same map. Adding or removing a draw here shifts every later result from the shared generator.
   */
  mapclass(Random argrndnum) {  // 0---north 1---south
    rndnum = argrndnum;
    animal1 = new animalclass[25];
    animal2 = new animalclass[25];
    animal3 = new animalclass[25];
    animal4 = new animalclass[25];
    if(rndnum.nextInt(2)==0)
      desc[0] = "in a flower bed filled with red, blue and yellow pansies.";
    else
      desc[0] = "standing in the middle of a sandpit.";
    if(rndnum.nextInt(2)==0)
      desc[1] = "standing amongst some low shrubbery on a lawn. " +
        "You notice a bird bath nearby.";
    else
      desc[1] = "standing next to a small lake surrounded with flowers. " +
        "You notice some goldfish in the lake.";
    // A single draw is compared against both 0 and 1, giving each of the three texts a
    // one-in-three chance; drawing again in the else branch would change those odds.
    int numb = rndnum.nextInt(3);
    if(numb==0)
      desc[2] = "standing on a newly cut lawn. " +
        "There's a Hills Hoist clothes line here.";
    else
      if(numb==1)
        desc[2] = "standing under a large fig tree in a garden. " +
          "The sun is shining and a gentle breeze is blowing.";
      else
        desc[2] = "standing on a lawn, in tall grass in need of mowing.";
    if(rndnum.nextInt(2)==0)
      desc[3] = "standing on a lawn among a clump of neatly pruned bushes.";
    else
      desc[3] = "standing on a path in the middle of a small cactus garden.";
    if(rndnum.nextInt(2)==0)
      desc[4] = "standing in the middle of a vegetable patch where " +
        "somebody is growing carrots.";
    else
      desc[4] = "in a wildly overgrown section of a garden, " +
        "surrounded by bushes, tall grass and weeds.";
    if(rndnum.nextInt(2)==0)
      desc[5] = "on a pebbled path leading along the side of a house. " +
        "An open window looks into a laundry.";
    else
      desc[5] = "on a patch of grass near the side of a house.";
    if(rndnum.nextInt(2)==0)
      desc[6] = "in a small laundry. " +
        "It has a large sink, a washing machine and a new dryer. " +
        "The window outside is open.";
    else
      desc[6] = "in a bare concrete room which has a large sink. " +
        "A window outside is open, letting in the breeze.";
    if(rndnum.nextInt(2)==0)
      desc[7] = "standing on a thick white carpet at the end of a hallway, " +
        "near the back door, which is open. You notice that it's sunny outside.";
    else
      desc[7] = "at the end of a hallway, near the back door. " +
        "You notice scratch marks on the door, and the carpet is badly " +
        "scruffed here.";
    if(rndnum.nextInt(2)==0)
      desc[8] = "in a sunny glass walled conservatory, surrounded by ferns, " +
        "flowers and other plants.";
    else
      desc[8] = "in a large, wood-floored room. " +
        "Sliding glass doors lead outside.";
    numb = rndnum.nextInt(3);
    if(numb==0)
      desc[9] = "on a cement path leading alongside a house. " +
         "You notice a few geranium bushes here.";
    else
      if(numb==1)
        desc[9] = "standing in the shade of a jacaranda tree near the side " +
          "of a house.";
      else
        desc[9] = "on a grass strip beside a house. " +
          "Nasturtiums are growing profusely here.";
    if(rndnum.nextInt(2)==0)
      desc[10] = "on a pebbled path leading along the side of a house. " +
        "A large window looks into a dining room, but it's closed and " +
        "locked.";
    else
      desc[10] = "standing in some dirt by the side of a house. " +
        "A window looks into a dining room.";
    if(rndnum.nextInt(2)==0)
      desc[11] = "in a large, wood-panelled dining room. " +
        "The floor is also made of wood.";
    else
      desc[11] = "in a small, bare dining room. " +
        "The linoleum on the floor is faded and worn.";
    if(rndnum.nextInt(2)==0)
      desc[12] = "standing on a white carpet in a hallway. " +
        "The walls are painted pink. " +
        "Doors lead into a dining room and a bathroom.";
    else
      desc[12] = "in a narrow, badly lighted hallway, standing on a " +
        "soiled carpet. There are wooden doors to the east and west.";
    numb = rndnum.nextInt(3);
    if(numb==0)
      desc[13] = "in a small, white-tiled bathroom. " +   
        "It has a shower, bath and toilet, all spotlessly clean.";
    else
      if(numb==1)
        desc[13] = "in a small, dirty, smelly bathroom. " +
          "Mould grows on the walls. " + 
          "The sink is chipped and stained. " +
          "The toilet hasn't been cleaned for a long time. " +
          "The shower drips continuously.";
      else
        desc[13] = "in a bathroom. " +
          "The walls and floor are painted black, which you find strange.";
    if(rndnum.nextInt(2)==0)
      desc[14] = "on a cement path leading along the side of a house. " +
        "It is lined by geranium bushes.";
    else
      desc[14] = "on a cracked cement path leading past the side of a house.";
    numb = rndnum.nextInt(3);
    if(numb==0)
      desc[15] = "on a pebbled path leading along the side of a house. " +
        "A closed window looks into a kitchen.";
    else
      if(numb==1)
        desc[15] = "standing by the side of a house, near a shallow hole " +
          "which somebody has dug in the ground.";
      else
        desc[15] = "standing in grass and weeds near the side of a house. " +
          "A window looks into a kitchen.";
    numb = rndnum.nextInt(3);
    if(numb==0)
      desc[16] = "in a kitchen. " +
        "The wallpaper is a pretty orange colour and has a flower " + 
        "design. Many cupboards line the walls.";
    else
      if(numb==1)
        desc[16] = "in a dirty, cramped kitchen. " +
          "The lino underfoot is worn and cracked. " +
          "It has a sink, an old fridge and a wood fired stove. " +
          "There is a strong smell of burnt food in here.";
      else
        desc[16] = "in a large, modern kitchen. " +
          "Everything is spotlessly clean. " +
          "It has a dishwasher, sink, fridge, stove and microware oven.";
    if(rndnum.nextInt(2)==0)
      desc[17] = "standing on a white carpet in a hallway. " +
        "The walls are pink. " +
        "Doors lead into a kitchen and a bedroom.";
    else
      desc[17] = "in a hallway. " +
        "The walls are painted white.";
    if(rndnum.nextInt(2)==0)
      desc[18] = "in a bedroom. " +
        "The carpet is brown and very thick. " +
        "The window outside is open. " +
        "There's a double bed in here.";
    else
      desc[18] = "in a small bedroom which has polished floorboards. " +
        "It has a single bed and a walk-in closet. " +
        "A large window is open. The curtains wave gently in the breeze.";
    if(rndnum.nextInt(2)==0)
      desc[19] = "on a cement path, lined by geranium bushes, leading " +
        "along the side of a house. An open window looks into a " +
        "bedroom.";
    else
      desc[19] = "standing in amongst some geranium bushes near the side " +
        "of a house. You could climb in a window to get inside.";
    if(rndnum.nextInt(2)==0)
      desc[20] = "at the end of a pebbled path along the side of a house. " +
        "It ends at a tall wooden gate, which is locked.";
    else
      desc[20] = "standing near a locked wooden gate which leads to " +
        "the front garden.";
    if(rndnum.nextInt(2)==0)
      desc[21] = "in a large living room. " +
        "A closed and locked window looks out onto an overgrown garden. " +
        "The room has a sofa and a fireplace.";
    else
      desc[21] = "in a living room filled with antique tables and " +
        "chairs. A tall wooden cabinet stands in the corner. " +
        "An arch leads into a hallway.";
    if(rndnum.nextInt(2)==0)
      desc[22] = "standing on a white carpet in a hallway leading from " +
        "the front door, which is locked.  The walls in here are " +
        "painted pink. Doors lead into two rooms.";
    else
      desc[22] = "in a narrow hallway, just inside the front door " +
        "to the house. The door is locked. You can't leave yet.";
    if(rndnum.nextInt(2)==0)
      desc[23] = "in a small, dark study. " +
        "It has a large wooden desk and a heavy filing cabinet.";
    else
      desc[23] = "in a large bedroom. " +
        "It has a single bed, a large " +
        "wooden closet and a matching chest of drawers.";
    if(rndnum.nextInt(2)==0)
      desc[24] = "at the end of a cement path leading along the side of " +
        "a house. It ends at a locked metal gate which has spikes on " +
        "the top.";
    else
      desc[24] = "standing near a tall metal gate leading to the front " +
        "garden. It seems to be rusted shut. You can't get it open.";
  }

  /**
   * With donotbalance the animal goes straight into slot 4, replacing whatever was there.
   * Otherwise it takes the first empty slot of 1 to 3, and if all three are taken the call returns
   * without storing it.
   */
  public synchronized void addclass(int location, animalclass animal, 
    boolean donotbalance) {
    if(donotbalance)
      animal4[location] = animal;
    else
      if(animal1[location]==null)
        animal1[location] = animal;
      else
        if(animal2[location]==null)
          animal2[location] = animal;
        else
          if(animal3[location]==null)
            animal3[location] = animal;
  }

  /**
   * Matches by object reference, not by name, and clears only the first slot holding that object;
   * an animal in no slot leaves everything unchanged.
   */
  public void deleteclass(int location, animalclass animal) {
    if(animal1[location]==animal)
      animal1[location] = null;
    else
      if(animal2[location]==animal)
        animal2[location] = null;
      else
        if(animal3[location]==animal)
          animal3[location] = null;
        else
          if(animal4[location]==animal)
            animal4[location] = null;
  }

  /**
   * Returns 0 when the move is refused, otherwise the canaccess value for the direction, which is
   * 1 or, for a window link, 2. argdir must be exactly here, north, south, east or west; any other
   * string leaves newloc at -1. With directioncheckonly the occupancy at the destination is
   * ignored.
   */
  public int cango(int argloc, String argdir, boolean directioncheckonly) {
    int newloc = -1;
    int checknum = 0;
    if(argdir.equals("here"))
      newloc = argloc;
    if(argdir.equals("north")) {
      if(canaccess[argloc][0]==0)
        return 0;
      newloc = argloc - 5;
      checknum = 0;
    }
    if(argdir.equals("south")) {
      if(canaccess[argloc][1]==0)
        return 0;
      newloc = argloc + 5;
      checknum = 1;
    }
    if(argdir.equals("east")) {
      if(canaccess[argloc][2]==0)
        return 0;
      newloc = argloc + 1;
      checknum = 2;
    }
    if(argdir.equals("west")) {
      if(canaccess[argloc][3]==0)
        return 0;
      newloc = argloc - 1;
      checknum = 3;
    }
    // Rejects an unrecognised direction, whose newloc is still -1; the table already blocks north
    // from row 0 and south from row 4.
    if(newloc<0 || newloc>24)
      return 0;
    if(directioncheckonly)
      return canaccess[argloc][checknum];
    else
      if(argdir.equals("here") && (animal1[newloc]==null ||
        animal2[newloc]==null || animal3[newloc]==null))
        // relax rule if user standing in spot
        return 1;
      else
        if(animal1[newloc]==null || animal2[newloc]==null ||
          animal3[newloc]==null)  // a spot can contain at most three animals
          return canaccess[argloc][checknum];
        else
          return 0;
  }

  /**
   * Picks one neighbour at random for notme to act on. nextInt(4)+1 gives 1 to 4, so index 0 of
   * itsheres is never drawn. Index 4 starts true, so the loop always ends, and slot 4 can be
   * chosen even when empty, in which case act receives null. Example: with only animal2 besides
   * notme, draws repeat until 2 or 4 comes up, each equally likely.
   */
  public synchronized void checkforothers(int location,
    animalclass notme) { // indexes 1 to 4 of itsheres match animal1 to animal4
    boolean itsheres[] = {false, false, false, false, true};
    if(animal1[location]!=null && animal1[location]!=notme) {
      itsheres[1] = true;
    }
    if(animal2[location]!=null && animal2[location]!=notme) {
      itsheres[2] = true;
    }
    if(animal3[location]!=null && animal3[location]!=notme) {
      itsheres[3] = true;
    }
    int animalnumber;
    do {
      animalnumber = rndnum.nextInt(4) + 1;
    } while(!itsheres[animalnumber]);
    switch(animalnumber) {
      case 1: notme.act(animal1[location]); break;
      case 2: notme.act(animal2[location]); break;
      case 3: notme.act(animal3[location]); break;
      case 4: notme.act(animal4[location]);
    }
  }

  /**
   * Prints each animal in slots 1 to 3 with its sits text. seenit stays true once set, so
   * tellattribute runs only the first time an animal is shown. Slot 4 is not listed.
   */
  public void checkforothers(int location) {
    if(animal1[location]!=null) {
      System.out.println("");
      System.out.println(animal1[location].name
        + animal1[location].sits);
      if(!animal1[location].seenit) {
        animal1[location].tellattribute();
        animal1[location].seenit = true;
      }
    }
    if(animal2[location]!=null) {
      System.out.println("");
      System.out.println(animal2[location].name
        + animal2[location].sits);
      if(!animal2[location].seenit) {
        animal2[location].tellattribute();
        animal2[location].seenit = true;
      }
    }
    if(animal3[location]!=null) {
      System.out.println("");
      System.out.println(animal3[location].name
        + animal3[location].sits);
      if(!animal3[location].seenit) {
        animal3[location].tellattribute();
        animal3[location].seenit = true;
      }
    }
  }

  /**
   * Finds the first of slots 1 to 3 whose name matches, ignoring case, and calls tellattribute on
   * every lookup without touching seenit. With no match it prints nothing and returns false.
   */
  public boolean checkforothers(int location, String animalname) {
    if(animal1[location]!=null &&
      animal1[location].name.equalsIgnoreCase(animalname)) {
      animal1[location].tellattribute();
      return true;
    }
    if(animal2[location]!=null &&
      animal2[location].name.equalsIgnoreCase(animalname)) {
      animal2[location].tellattribute();
      return true;
    }
    if(animal3[location]!=null &&
      animal3[location].name.equalsIgnoreCase(animalname)) {
      animal3[location].tellattribute();
      return true;
    }
    return false;
  }

  /**
   * Finds the first of slots 1 to 3 whose name matches, ignoring case. A gettype other than cat or
   * dog prints a refusal and returns false. Otherwise it prints the pet message and calls react
   * with user and 1. It returns true only for that animal's first pet: petting the same dog twice
   * gives true, then false. No match prints a message and returns false.
   */
  public boolean petanimal(int location, String animalname, 
    userclass user) {
    boolean ret_val=false;
    if(animal1[location] != null &&
      animal1[location].name.equalsIgnoreCase(animalname)) {
      String animaltype = animal1[location].gettype();
      if(!animaltype.equals("cat") && !animaltype.equals("dog")) {
        System.out.println("You can only pet animals.");
        return false;
      }
      System.out.println("You pet " 
        + animal1[location].name + ".");
      animal1[location].react(user, 1);
      // pettedit is read before it is set so the result reports whether this pet was the first.
      if(!animal1[location].pettedit)
        ret_val = true;
      animal1[location].pettedit = true;
      return ret_val;
    }
    if(animal2[location] != null &&
      animal2[location].name.equalsIgnoreCase(animalname)) {
      String animaltype = animal2[location].gettype();
      if(!animaltype.equals("cat") && !animaltype.equals("dog")) {
        System.out.println("You can only pet animals.");
        return false;
      }
      System.out.println("You pet " 
        + animal2[location].name + ".");
      animal2[location].react(user, 1);
      if(!animal2[location].pettedit)
        ret_val = true;
      animal2[location].pettedit = true;
      return ret_val;
    }
    if(animal3[location] != null &&
      animal3[location].name.equalsIgnoreCase(animalname)) {
      String animaltype = animal3[location].gettype();
      if(!animaltype.equals("cat") && !animaltype.equals("dog")) {
        System.out.println("You can only pet animals.");
        return false;
      }
      System.out.println("You pet " 
        + animal3[location].name + ".");
      animal3[location].react(user, 1);
      if(!animal3[location].pettedit)
        ret_val = true;
      animal3[location].pettedit = true;
      return ret_val;
    }
    System.out.println("It isn't here."); 
    return false;
  }

  /**
   * The text wraps at the first space after 67 or more counted characters, so words are never
   * split and lines run slightly past 67. The 8 characters of "You are " are not counted. Exits
   * are listed where canaccess is above 0, so window links count. Example: location 0, {0,1,1,0},
   * prints You can go south or east.
   */
  public void describe(int location) {
    System.out.println("");
    System.out.print("You are ");
    int linesize = 0;
    for(int looper=0; looper < desc[location].length(); looper++) {
      System.out.print(desc[location].charAt(looper));
      linesize++;
      if(desc[location].charAt(looper)==' ' && linesize >= 67) {
        System.out.println("");
        linesize = 0;
      }
    }
    int nextexists=0;
    System.out.println("");
    System.out.print("You can go");
    if(canaccess[location][0]>0) {
      System.out.print(" north");
      nextexists = 1;
    }
    if(canaccess[location][1]>0) {
      if(nextexists==1)
        System.out.print(" or");
      System.out.print(" south");
      nextexists = 1;
    }
    if(canaccess[location][2]>0) {
      if(nextexists==1)
        System.out.print(" or");
      System.out.print(" east");
      nextexists = 1;
    }
    if(canaccess[location][3]>0) {
      if(nextexists==1)
        System.out.print(" or");
      System.out.print(" west");
      nextexists = 1;
    }
    System.out.println(".");
  }
}
