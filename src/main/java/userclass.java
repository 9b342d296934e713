import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;
import java.util.StringTokenizer;

public class userclass extends animalclass implements Observer {

  int score;
  int maxscore;
  Date d1, d2;		//var to store time

	monsterclass monster;
  int encum;
  boolean busy = true;

	userclass(Random rndnum, mapclass mymap, listclass itemlist, monsterclass monster) {
  	this.mymap = mymap;
    this.rndnum = rndnum;
    this.itemlist = itemlist;
    this.monster = monster;
    score=0;
    maxscore=0;
    d1=new Date();
    encum=0;
    // Needs the monster field already set, because the random cell is chosen to differ from the
    // monster's.
    setrandomlocation();
  }

	protected String gettype() {
		return("user");
	}

  // set user to random location that isn't the same as the monster's location.
  protected void setrandomlocation(){
    do {
      // Any of the 25 cells, retried until it differs from the monster's cell.
      location=rndnum.nextInt(25);
    } while (location==monster.getlocation());
		mymap.addclass(location,this,true);
  }

	public void getname() {
    BufferedReader br = new BufferedReader( new InputStreamReader(System.in));
    String tempstr;
    for(int sc=1; sc<50; sc++) System.out.println("");  // blanks screen unless running in console

	  try {
	  	do{
      	System.out.println("Welcome to the Catch A Monster adventure game by R.D.T.");
      	System.out.println("See if you can catch the monster.");
      	System.out.print("What is your name?  ");
      	tempstr = br.readLine();  	// returns a string
      } while (tempstr.length()<1);
    }
    catch (IOException ioe) {
        System.out.println("Ah, so you don't have a name.");
        busy=false;
        name = "Anonymous";
        return;
    }

    busy=false;
    // Spaces become underscores so the name stays one word in house.txt.
    name = tempstr.replace(' ','_');
    System.out.println(name + ", type HELP for help.");
  }

	private void pressenter() {
    BufferedReader br = new BufferedReader( new InputStreamReader(System.in));
		try {System.out.println("Press enter to continue");
      br.readLine();
		}
    catch (IOException ioe) {
    }
	}

	public void getcommand() {
  	BufferedReader br = new BufferedReader( new InputStreamReader(System.in));
    String command;

  	try {
    	System.out.println("");
      System.out.print("What do you want to do?  ");
      command = br.readLine();

      // process user input
      if (command.length()>0)
				// translate one-letter commands to long commands and then process
      	processcommand(translatecommand(command.toLowerCase()));
			else {
				System.out.println("You twiddle your fingers.");
			}
    }
    catch (IOException ioe) {
        System.out.println("You do nothing.");
    }
  }

	// translate one-letter commands
	private String translatecommand(String command){
  	if (command.equals("n")) return("north");
    else if (command.equals("s")) return("south");
    else if (command.equals("e")) return("east");
    else if (command.equals("w")) return("west");
    else if (command.equals("?")) return("help");
    else return(command);
	}

  // process the command given by the user
	private void processcommand(String cmd){

  	// instantiate two-word command
    String firstword = new String();
    String oneword = new String();
    String secondword = new String();
    StringTokenizer icmd = new StringTokenizer(cmd);

    // The first word that is not "the" or "at" is the verb; every later word overwrites the noun,
    // so "look at the cat" gives "look" and "cat".
    while (icmd.hasMoreTokens()) {
    	oneword = icmd.nextToken();  // set oneword to next token from tokenizer object
      // exclude superfluous words
      if (!(oneword.equals("the") || oneword.equals("at"))){
        // first word is verb
        if (firstword.length()==0) {
        	firstword = oneword;
        } //end if
        // second word is noun
        else {
        	secondword = oneword;
        } //end else
      } //end if
    } // end while

    //process verbs
    if (firstword.equals("north") || firstword.equals("south") ||  firstword.equals("east") || firstword.equals("west")) {
    	walk(firstword);
    }
    else if (firstword.equals("quit")) {
    	endgame();	// bail
    }

    else if (firstword.equals("get")) {  // getting something?
			// if user just typed "get" with nothing else, ignore it.
			if (secondword.length()==0) return;
			busy=true;
      // if it's a monster, catch it instead of picking up an item.
      if (monster.name.indexOf(secondword)>=0) {
      	if (monster.caught()) System.out.println("You've already caught it.");
				else if (monster.getlocation()!=location) System.out.println("It isn't here.");
				else if (!itemlist.userhasitem("net")) System.out.println("You need something to catch it with.");
				else {
					System.out.println("You catch the monster.  Good for you!");
					// Catching is worth 10 points and petting 1; the game is won only when the
					// score equals maxscore exactly.
					score+=10; // ten points
					monster.catchit();
					checkifwon();
				}
			}
      // not a monster, so try to pick up an item
			else itemlist.usertakeitem(secondword,this);
			busy=false;
    }
		// dropping something?
    else if (firstword.equals("drop")) {
			// if user just typed "drop" with nothing else, ignore it.
			if (secondword.length()==0) return;
			busy=true;
      // can't drop monster.
      if (monster.name.indexOf(secondword)>=0 && monster.caught()){
       	System.out.println("Don't let it go!  It's dangerous.");
      }
			// can't drop net while it holds the monster
      else if (secondword.equals("net") && monster.caught()){
       	System.out.println("You can't drop that. You're using it to hold the " + monster.name + ".");
      }
      else itemlist.userdropitem(secondword,this);
			busy=false;
    }

    else if (firstword.equals("help")) {
			busy=true;
      System.out.println("Commands: north, south, east, west, look, look <person or animal>");
      System.out.println("get <object>, drop <object>, pet <animal>, catch <monster>");
      System.out.println("inventory, score, help");
			busy=false;
		}

    else if (firstword.equals("look")) {
			// Returns before busy is set; describelocation sets busy itself.
			if (secondword.length()==0){
       	describelocation();
        return;
      }
			busy=true;
      if (monster.name.indexOf(secondword)>=0  &&
      	(monster.getlocation()==location || monster.caught()))
      	System.out.println("It's scary!");
			else if (!mymap.checkforothers(location,secondword)) System.out.println("Impossible.");
			busy=false;
    }
		// pet an animal?
    else if (firstword.equals("pet")) {

			busy=true;
      if (mymap.petanimal(location,secondword,this)) {
				score++;
				checkifwon();
			}
			busy=false;
    }

    else if (firstword.equals("catch")) {
			busy=true;
      // only the monster can be caught
      if (monster.name.indexOf(secondword)>=0) {
      	if (monster.caught()) System.out.println("You've already caught it.");
				else if (monster.getlocation()!=location) System.out.println("It isn't here.");
				else if (!itemlist.userhasitem("net")) System.out.println("You need something to catch it with.");
				else {
					System.out.println("You catch the monster.  Good for you!");
					score+=10; // ten points
					monster.catchit();
					checkifwon();
				}
			}
			else System.out.println("You can't.");
			busy=false;
    }

    else if (firstword.equals("score")) {
			busy=true;
      tellscore();
			busy=false;
		}

    else if (firstword.equals("inventory")) {
			busy=true;
      // The caught monster is not in the item list, so it is reported on its own.
      if (itemlist.useritems()==0 && !monster.caught()) System.out.println("You're not carrying anything.");
			if (monster.caught()) System.out.println("You're carrying a " + monster.name);
			busy=false;
    }

  }

	private void tellscore(){
  	System.out.println("Your score is " + score + " out of " + maxscore + ".");
	}

	public void checkifwon() {
  	if (score==maxscore) {
    	System.out.println("Congratulations!  You have won the game!");
      endgame();
    }
	}

	private void endgame() {
    // store results
  	d2=new Date();		// new date object for timing

    // leave a record for posterity
  	int tottime=(int)((d2.getTime()-d1.getTime())/1000.0);
  	int mins=tottime/60;
  	int hours=0;
  	// Strictly greater, so exactly 60 minutes is written as "in 60 mins".
  	if (mins>60) {hours=mins/60; mins=mins%60;}

	  String s1=d2.toString(); // format: "EEE MMM dd HH:mm:ss zzz yyyy"
	  // Builds "MMM dd yyyy HH:mm" from the fixed-position fields of Date.toString().
	  String s2=s1.substring(4,11) + s1.substring(s1.length()-4,s1.length()) +
    	" " + s1.substring(11,16);
    try {
      // the second argument is true (append), so file is opened in
      // append mode.
      FileOutputStream fos = new FileOutputStream("house.txt",true);
      PrintStream dout = new PrintStream(fos);
                    // date, name, score, maxscore, hours, mins
      dout.print(s2 + " " + name + " " + score + "/" + maxscore + " ");
      if (score==maxscore) dout.print(" (winner!) ");
      if (hours==0) dout.println("in " + mins + " mins");
      else dout.println("in " + hours + " hours, " + mins + " mins");
      dout.close();
      tellscore();
      pressenter();
      showoldscores();
    } catch (IOException e) {
      System.out.println("Error writing to house.txt: "+e);
    }
  	// Runs even when writing the file failed, so the game always ends here.
  	System.exit(0);
	}

	private void showoldscores(){
  	int linecount=1;  	// number of lines of text on screen
    System.out.println("The score list:");
    boolean digit=false; //branch val
    boolean done=false;  //branch val

    // open a new file for reading
    try {
        FileReader fr = new FileReader("house.txt");
        // create a new tokenizer
        StreamTokenizer st = new StreamTokenizer(new BufferedReader(fr));
        // treat ':' and '/' as ordinary characters
	      st.ordinaryChar(':');
	      // '/' is the default comment character of StreamTokenizer, so it must be made ordinary
	      // or the rest of each line after "score/" would be skipped.
	      st.ordinaryChar('/');
        // default word syntax: normal parsing plus _
        st.wordChars('_','_');
        st.eolIsSignificant(true);  // care about end of line char
        while (st.nextToken() != StreamTokenizer.TT_EOF) {
          // the variable st.ttype is different depending on what kind of token it is
        	switch(st.ttype) {
        		case StreamTokenizer.TT_WORD:
              // pad the name after a number to a fixed width
              if (digit && !done && st.sval.length()<15){
                System.out.print(" " + st.sval); // skip space
                  // Prints 16 minus the name length spaces, so short names line up in one column.
                  for (int i=st.sval.length();i<=15;i++){
                    System.out.print(" ");
                  }
                  done=true;
              }
              else System.out.print(" " + st.sval + " ");
              // A name of 15 or more characters is printed without padding but still counts as the
              // line's padded field.
              if (digit && st.sval.length()>=15) done=true;
              digit=false;
        			break;
        		case StreamTokenizer.TT_NUMBER:
        			int n = (int)st.nval;
              // number may be a year, if >=2000
              if (n>=2000){
                System.out.print(" " + n + " ");  // add spaces to year
              }
        			else if (n<10)
			   				System.out.print("0" + n);	// pad with 0
              else System.out.print(n);
              digit=true;  // keep track of last token
        			break;
        		case StreamTokenizer.TT_EOL:
        			System.out.println("");
      	  		linecount++;
              digit=false;
              // The padding state is per line, so it is cleared at each line end.
              done=false;
        			break;
        	default:
      		    char ch = (char) st.ttype;  // punctuation; see ascii chart
        			System.out.print("" + ch);
              break;
        	}
          // insure one screen of data
          if (linecount>70) {
      	  	pressenter();
			      linecount=0;
          }
        }
        fr.close();
    } catch (Exception e) { // no house.txt
    }
	}

  private void walk(String direction) {
    // Result 0 means blocked and 2 means the move goes through a window.
    int res=mymap.cango(location,direction,true);

    // can't go there
    if (res==0) {
			busy=true;
      System.out.println("Sorry, you can't go there.");
			busy=false;
      return;
    }

    // delete object from old location
    mymap.deleteclass(location,this);

    // update location
    if (direction.equals("north")) location-=5;
    if (direction.equals("south")) location+=5;
    if (direction.equals("east")) location+=1;
    if (direction.equals("west")) location-=1;

    mymap.addclass(location,this,true);

    if (res==2) {
			busy=true;
    	System.out.println("You clamber awkwardly through the window.");
		}

    describelocation();  // describe updated location
		busy=false;
  }

	public void describelocation() {
		busy=true;
		mymap.describe(location);
    itemlist.displayitems(location);
    mymap.checkforothers(location);
    if (monster.getlocation()==location)
    	System.out.println("A " + monster.name + " is standing here staring at you.");
		busy=false;
	}

  /******************************************************************************************
     monster "update" method - Observable and Observer methods
  ******************************************************************************************/
  /**
    Implements the Observer interface.  Tells the user when the monster
    leaves or enters the user's location.
    @param obj the observed monster
    @param arg unused
  */
  public void update(Observable obj, Object arg){
    monsterclass monster = (monsterclass)obj;
    // The flag lets each monster move be announced at most once; the old location is checked
    // first, so a move out of the user's room wins over a move into it.
    if (!monster.tolduser && monster.getoldlocation()==location)
      System.out.println("The " + monster.name + (monster.lastmove==2 ? monster.windowmovesout : monster.moves +
      	"away " + monster.gettodirection() + "."));
    else if (!monster.tolduser && monster.getlocation()==location)
     	System.out.println("A " + monster.name + (monster.lastmove==2 ? monster.windowmovesin : monster.moves +
        "in from the " + monster.getfromdirection() + "."));
    else return;
    // Reached only when a message was printed, since the else branch returns first.
    monster.tolduser=true;
  }

} //end userclass
