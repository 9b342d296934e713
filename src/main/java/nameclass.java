/*
 * Hands out cat, dog and human names and item properties without repeats. Each is drawn at random
 * from a fixed pool and erased by setting it to null. getitemname also copies an encumbrance from
 * the parallel itemencum table, derives a location from the table index and may add an adjective
 * that adjusts the encumbrance. Pools are per instance, so names stay unique only across calls on
 * the same object.
 */
import java.util.Random;

public class nameclass {
  private String catnames[] = {"Fluffy", "Twinkle", "Magic", "Toodles",  
    "Jessie", "Ratcatcher", "Sweetie", "Koko" };
  private String dognames[] = {"Rover", "Spot", "Maxie", "Blackie", 
    "Richie", "Juju", "Lucky", "Lassie" };  
  private String humannames[] = {"Julie", "Freddie", "John", "Jack", "Jill",
    "Mary", "Steven", "Carrie" };
  /**
   * Entry i belongs to itemnames[i]; both hold 50 entries and must keep the same order.
   */
  private int itemencum[] = { // encumbrance of each item in itemnames
    0, 0, 1, 2, 1, 1, 1, 1, 3, 0, 0, 6, 3, 0, 1, 2, 2, 1, 2, 2, 1, 3, 1, 1,
    2, 1, 1, 0, 3, 0, 1, 2, 1, 2, 2, 0, 0, 1, 0, 1, 1, 1, 6, 3, 2, 0, 6, 2, 
    3, 0 };
  private String itemnames[] = {
    "gardening fork",       //  0
    "pair of gardening gloves", // 1
    "towel",                // 2
    "spade",                // 3
    "bunch of carrots",     // 4
    "pair of boots",        // 5
    "box of laundry powder",// 6
    "photo frame",          // 7
    "bag of potting mix",   // 8
    "key",                  // 9
    "icecream wrapper",     //10
    "chair",                //11
    "picture",              //12
    "toothbrush",           //13
    "tennis ball",          //14
    "garden gnome",         //15
    "toaster",              //16
    "calendar",             //17
    "clock",                //18
    "piece of wood",        //19   
    "plant pot",            //20   
    "cd player",            //21
    "cordless phone",       //22
    "china doll",           //23
    "stick",                //24
    "rose thorn stripper",  //25   
    "bypass pruner",        //26
    "washcloth",            //27
    "rake",                 //28
    "fertilizer pellet",    //29
    "dog bone",             //30
    "laundry basket",       //31
    "drawing",              //32
    "watering can",         //33
    "football",             //34
    "coin",                 //35
    "salt shaker",          //36
    "poster",               //37
    "comb",                 //38
    "dead bird",            //39
    "lollypop",             //40
    "cookbook",             //41
    "painting",             //42
    "lamp",                 //43
    "glass bottle",         //44
    "brick",                //45
    "television",           //46
    "flower vase",          //47
    "laptop computer",      //48
    "screwdriver"           //49
  };

  /**
   * A null slot was already given out, so the loop redraws until it hits a name still present.
   * With eight names, a ninth call on one instance finds every slot null and never leaves the
   * loop. Draws also take longer as the pool empties.
   */
  public String getcatname(Random rndnum) {
    int myloc;
    do {
      myloc = rndnum.nextInt(8);
    } while(catnames[myloc]==null);
    String newname = catnames[myloc];
    catnames[myloc]=null;
    return newname;
  }

  /**
   * Same draw-and-erase scheme as getcatname over its own eight names.
   */
  public String getdogname(Random rndnum) {
    int myloc;
    do {
      myloc = rndnum.nextInt(8);
    } while(dognames[myloc]==null);
    String newname = dognames[myloc];
    dognames[myloc]=null;
    return newname;
  }

  /**
   * Same draw-and-erase scheme as getcatname over its own eight names.
   */
  public String gethumanname(Random rndnum) {
    int myloc;
    do {
      myloc = rndnum.nextInt(8);
    } while(humannames[myloc]==null);
    String newname = humannames[myloc];
    humannames[myloc]=null;
    return newname;
  }

  /**
   * Copies the name and encumbrance of one unused entry into newitem and removes the name, so at
   * most 50 calls can succeed per instance. The location is the index modulo 25, so each location
   * gets at most two items. Example: rake, index 28, gets encumbrance 3 and location 3.
   */
  public void getitemname(Random rndnum, itemclass newitem) {
    int myloc;
    do {
      myloc = rndnum.nextInt(50);
    } while(itemnames[myloc]==null);
    newitem.name = itemnames[myloc];
    newitem.encum = itemencum[myloc];
    itemnames[myloc]=null;
    if(myloc>=25) // items 25 to 49 share the locations of items 0 to 24
      myloc -= 25;
    newitem.location = myloc;
    // Of twenty equally likely cases, 8 leave desc empty. small and child's subtract one only
    // above 1, so 0 or 1 is kept. large and heavy always add one. Example: a chair, encumbrance 6,
    // drawn as heavy becomes 7.
    switch(rndnum.nextInt(20)) {
      case 0: {newitem.desc="small "; if(newitem.encum>1) newitem.encum--; break;}
      case 1: {newitem.desc="large "; newitem.encum++; break;}
      case 2: {newitem.desc="secondhand "; break;}
      case 3: {newitem.desc="new "; break;}
      case 4: {newitem.desc="red "; break;}
      case 5: {newitem.desc="yellow "; break;}
      case 6: {newitem.desc="blue "; break;}
      case 7: {newitem.desc="white "; break;}
      case 8: {newitem.desc="green "; break;}
      case 9: {newitem.desc="black "; break;}
      case 10: {newitem.desc="child's "; if(newitem.encum>1) 
        newitem.encum--; break;}
      case 11: {newitem.desc="heavy "; newitem.encum++; break;}
      default: {newitem.desc="";}
    }
  }
}
