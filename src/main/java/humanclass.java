/*
 * Models a randomly generated human who wanders the map, reacts to other creatures and the user,
 * and moves items around. The constructor rolls a name, a look, clothing and a starting mood, then
 * sets movement text from that mood. Mood is the shared state behind everything: setmove maps it
 * to a movement verb, talk, act and react choose lines by its sign, and interactions and monster
 * sightings raise or lower it. Most output prints only when the user's location equals this
 * human's. As an Observer, a monster at the same location lowers mood by 5 and forces an extra
 * move.
 */
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

class humanclass extends animalclass implements Observer {
	String clothes;
	String desc;

	humanclass(nameclass lnameclass,Random rndnum,mapclass mymap,
		   listclass itemlist,userclass user) {
		this.mymap=mymap;
		this.rndnum=rndnum;
		this.itemlist=itemlist;
		this.user=user;
		name=lnameclass.gethumanname(this.rndnum);
		// nextInt(18) yields 0 to 17 and every value has a case, so desc is always set; the
		// clothes switch below covers 0 to 10 the same way.
		switch (this.rndnum.nextInt(18)) {
			case 0: desc="tall and thin"; break;
			case 1: desc="short and fat"; break;
			case 2: desc="heavily built"; break;
			case 3: desc="very skinny"; break;
			case 4: desc="blond haired"; break;
			case 5: desc="brown haired"; break;
			case 6: desc="a punk"; break;
			case 7: desc="tanned"; break;
			case 8: desc="pale"; break;
			case 9: desc="Chinese"; break;
			case 10: desc="Aboriginal"; break;
			case 11: desc="very tall"; break;
			case 12: desc="Japanese"; break;
			case 13: desc="very short"; break;
			case 14: desc="elderly"; break;
			case 15: desc="a teenager"; break;
			case 16: desc="about 10 years old"; break;
			case 17: desc="about 6 years old"; break;
		}
		switch (this.rndnum.nextInt(11)) {
			case 0: clothes="a Hawaiian shirt"; break;
			case 1: clothes="a 'Save the Whales' t-shirt"; break;
			case 2: clothes="black"; break;
			case 3: clothes="jeans and a t-shirt"; break;
			case 4: clothes="wildly coloured clothes"; break;
			case 5: clothes="khaki"; break;
			case 6: clothes="a blue tracksuit"; break;
			case 7: clothes="old, ragged clothes"; break;
			case 8: clothes="an expensive suit"; break;
			case 9: clothes="shorts, a t-shirt and thongs"; break;
			case 10: clothes="an orange robe"; break;
		}
		// Starting mood is -1, 0 or 1, so a new human never starts in setmove's lowest band, which
		// needs -3 or less.
		mood=this.rndnum.nextInt(3)-1;
		windowmovesout=" leaves by climbing through the window.";
		windowmovesin=" climbs through the window and nods at you.";
		// setmove calls moves.equals, so moves must already be non-null here.
		setmove();
		setrandomlocation();
	}

	protected String gettype() {
		return "human";
	}

	/**
	 * Tests three mood bands (at most -3, below 0, and 0 or more), each together with the verb
	 * already stored in moves.
	 */
	private void setmove() {
		if (mood<=-3 && !moves.equals(" hurries ")) {
			moves=" hurries ";
			sits=" is standing here, looking nervous.";
		} else if (mood<0 && !moves.equals(" stomps ")) {
			moves=" stomps ";
			sits=" is standing here, looking angry.";
		} else if (mood>=0 && !moves.equals(" walks ")) {
			moves=" walks ";
			sits=" is hanging around here.";
		}
	}

	public void talk(animalclass lanimalclass) {
		System.out.print(name+" says, ");
		if (mood>0) {
			int tmpint=rndnum.nextInt(4);
			if (tmpint==0) {
				System.out.println("\"Good morning, "+lanimalclass.name+".\"");
			} else if (tmpint==1) {
				System.out.println("\"It's great to see you here.\"");
			} else if (tmpint==2) {
				System.out.println("\"Hello, "+lanimalclass.name+".\"");
			} else {
				System.out.println("\"It's a beautiful day today.\"");
			}
		} else if (mood==0) {
			int tmpint=rndnum.nextInt(3);
			if (tmpint==0) {
				// Each addend is below 1013741823, so the sum is at most 2027483644 and stays
				// under Integer.MAX_VALUE without overflowing.
				int num1=rndnum.nextInt(1013741823);
				int num2=rndnum.nextInt(1013741823);
				System.out.println("\""+num1+" + "+num2+" = "+(num1+num2)+".\"");
			} else if (tmpint==1) {
				System.out.println("\"That hairstyle doesn't really suit you.\"");
			} else {
				System.out.println("\"Hey, what's up, "+lanimalclass.name+"?\"");
			}
		} else {
			int tmpint=rndnum.nextInt(4);
			if (tmpint==0) {
				System.out.println("\"Get out of here!\"");
			} else if (tmpint==1) {
				System.out.println("\"Get lost.\"");
			} else if (tmpint==2) {
				System.out.println("\"Leave me alone!\"");
			} else {
				System.out.println("\"What are you doing here?\"");
			}
		}
	}

	public void randomwalk() {
		// Skips a human that has already moved; update clears justmoved first to force an extra
		// move.
		if (justmoved==true) {
			return;
		}
		// Mood may have changed since the last call, so the verb and idle text are refreshed
		// before moving.
		setmove();
		super.randomwalk();
		// A single draw from 0 to 6 selects at most one of the four actions below, and 4 to 6 do
		// nothing. The boolean passed to itemlist makes it print only when the user shares this
		// location.
		int tmpint=rndnum.nextInt(7);
		// act prints without checking location, so it is only called when the user is here.
		if ((tmpint==0) && (user.location==location)) {
			// 1/7 probability of acting.
			act();
		}
		if (tmpint==1) {
			// 1/7 probability of taking the loose items lying here.
			itemlist.takeitem(location,name,user.location==location);
		}
		if (tmpint==2) {
			// 1/7 probability of dropping a carried item.
			itemlist.dropitem(location,name,user.location==location);
		}
		if (tmpint==3) {
			// 1/7 probability of dropping and destroying a
			// carried item if mood<0.
			if (mood<0) {
				itemlist.destroyitem(this.name,user.location==location);
			}
		}
	}

	public void tellattribute() {
		System.out.println(name+" is "+desc+" and wears "+clothes+".");
	}

	public void act() {
		// Mood drifts by one with probability 1/20 each way before a line is chosen; for example,
		// mood 0 and a draw of 1 give mood 1 and a cheerful line.
		int tmpint=rndnum.nextInt(20);
		if (tmpint==0) {
			mood--;
		} else if (tmpint==1) {
			mood++;
		}
		// The name is printed without a newline; mood meets exactly one of the three tests below,
		// so exactly one println completes the line.
		System.out.print(name+" ");
		if (mood>0) {
			tmpint=rndnum.nextInt(3);
			if (tmpint==0) {
				System.out.println("laughs.");
			} else if (tmpint==1) {
				System.out.println("whistles cheerfully.");
			} else {
				System.out.println("hums.");
			};
		};
		if (mood==0) {
			tmpint=rndnum.nextInt(3);
			if (tmpint==0) {
				System.out.println("coughs.");
			} else if (tmpint==1) {
				System.out.println("sneezes.");
			} else {
				System.out.println("looks around absentmindedly.");
			};
		};
		if (mood<0) {
			tmpint=rndnum.nextInt(3);
			if (tmpint==0) {
				System.out.println("mutters angrily.");
			} else if (tmpint==1) {
				System.out.println("pointedly ignores you.");
			} else {
				System.out.println("glares at you.");
			};
		};
	}

	/**
	 * Dispatches on the other creature's gettype string; an unrecognised type does nothing.
	 */
	public void act(animalclass lanimalclass) {
		if (lanimalclass.gettype().equals("cat")) {
			if (mood>0) {
				if (user.location==location) {
					System.out.println(name+" pets "+lanimalclass.name+".");
				}
				lanimalclass.react(this,1);
			} else if (mood==0) {
				if (user.location==location) {
					System.out.println(name+" scratches "+lanimalclass.name+"'s head.");
				}
				lanimalclass.react(this,0);
			} else {
				if (user.location==location) {
					System.out.println(name+" shoos "+lanimalclass.name+" away.");
				}
				// A shooed cat is sent on its own randomwalk instead of being asked to react.
				lanimalclass.randomwalk();
			}
		} else if (lanimalclass.gettype().equals("dog")) {
			if (mood>=0) {
				if (user.location==location) {
					System.out.println(name+" pats "+lanimalclass.name+".");
				}
				lanimalclass.react(this,1);
			} else {
				if (user.location==location) {
					System.out.println(name+" yells at "+lanimalclass.name+".");
				}
				lanimalclass.react(this,-1);
			}
		} else if (lanimalclass.gettype().equals("human")) {
			if (user.location==location) {
				talk(lanimalclass);
			}
			// Passes this human's raw mood, so the other human's reply depends only on its sign.
			lanimalclass.react(this,mood);
		} else if (lanimalclass.gettype().equals("user")) {
			talk(lanimalclass);
		} else if (lanimalclass.gettype().equals("fairy")) {
			// Names are matched by substring: containing fairy raises mood, containing bee lowers
			// it, anything else changes nothing. These lines print wherever the user is.
			if (lanimalclass.name.indexOf("fairy")>=0) {
				System.out.println(name+" says, \"Wow, look at that fairy!\"");
				mood++;
			} else if (lanimalclass.name.indexOf("bee")>=0) {
				System.out.println("The bee stings "+name+", who looks annoyed.");
				mood--;
			}
		}
	}

	public void react(animalclass lanimalclass,int tmpmood) {
		// Because of this early return, the mood changes below happen only while the user is
		// present.
		if (user.location!=location) {
			// Return if the user doesn't know what's going on.
			return;
		}
		if (lanimalclass.gettype().equals("human")) {
			// The sign of the other human's mood picks the set of replies and tmpint picks one of
			// three; this human's own mood is left unchanged.
			int tmpint=rndnum.nextInt(3);
			System.out.print(name+" says, ");
			if (tmpmood<0) {
				if (tmpint==0) {
					System.out.println("\"G'day.\"");
				} else if (tmpint==1) {
					System.out.println("\"Isn't it a beautiful day?\"");
				} else {
					System.out.println("\"Hello, "+lanimalclass.name+".\"");
				}
			}
			if (tmpmood==0) {
				if (tmpint==0) {
					System.out.println("\"Yeah?\"");
				} else if (tmpint==1) {
					System.out.println("\"Huh?\"");
				} else {
					System.out.println("\"I don't care.\"");
				}
			}
			if (tmpmood>0) {
				if (tmpint==0) {
					System.out.println("\"Go away.\"");
				} else if (tmpint==1) {
					System.out.println("\"What's your problem?\"");
				} else {
					System.out.println("\"Shut up.\"");
				}
			}
		} else {
			// Non-human interactions shift mood by one: positive raises it, negative lowers it,
			// zero leaves it.
			if (tmpmood>0) {
				System.out.println(name+" smiles.");
				mood++;
			} else if (tmpmood==0) {
				System.out.println(name+" ignores "+lanimalclass.name+".");
			} else {
				System.out.println(name+" looks annoyed.");
				mood--;
			}
		}
	}

	public void update(Observable obs,Object o) {
		// The cast assumes every observed object is a monsterclass; any other Observable would
		// throw ClassCastException.
		monsterclass lmonsterclass=(monsterclass)obs;
		if (lmonsterclass.getlocation()!=location) {
			return;
		}
		// For example, mood 1 becomes -4, so the setmove call in the following randomwalk sees a
		// mood in the at-most -3 band.
		mood-=5;
		// The first notified human here announces the monster's arrival and sets tolduser, so
		// later observers skip it. A lastmove of 2 selects the window entry text; otherwise the
		// verb and source direction are used.
		if (lmonsterclass.tolduser==false && user.location==location) {
			System.out.println("A "+lmonsterclass.name+(lmonsterclass.lastmove==2 ? lmonsterclass.windowmovesin : lmonsterclass.moves+
					   "in from the "+lmonsterclass.getfromdirection()+"."));
			lmonsterclass.tolduser=true;
		}
		if (user.location==location) {
			System.out.println(name+" sees the "+lmonsterclass.name+" and screams.");
		}
		// Clearing justmoved lets the following randomwalk run even if this human has already
		// moved, so every sighting here triggers a move attempt.
		justmoved=false;
		randomwalk();
	}
}
