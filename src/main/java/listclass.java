/**
 * Keeps every item in a singly linked list ordered by name and answers questions about where items
 * lie and who carries them. An item is loose when its carriedby buffer is empty; otherwise gotit
 * matches it against a character name, and the user is stored as "user". Other characters take,
 * drop and destroy items by location and name, with an echo flag for output, while the user
 * methods match items by name substring and keep the user's encum total within 7.
 */
public class listclass {
	private itemclass startitem;

	public void displayitems(int location) {
		itemclass tmpitem=this.startitem;
		while (tmpitem!=null) {
			// Carried items still hold a location, so the empty carriedby test is what excludes
			// them.
			if ((tmpitem.location==location) && (tmpitem.carriedby.length()==0)) {
				System.out.println("You notice a "+tmpitem.desc+tmpitem.name+" here.");
			}
			tmpitem=tmpitem.nextitem;
		}
	}

	public int useritems() {
		// Returns how many items the user is carrying, and lists them to the user.
		itemclass tmpitem=this.startitem;
		int numitems=0;
		while (tmpitem!=null) {
			if (tmpitem.gotit("user")) {
				System.out.println("You're carrying a "+tmpitem.desc+tmpitem.name+".");
				numitems++;
			}
			tmpitem=tmpitem.nextitem;
		}
		return numitems;
	}

	public void takeitem(int location,String name,boolean echo) {
		itemclass tmpitem=this.startitem;
		// With no break, every loose item at the location is taken in one call, with no
		// encumbrance check; for example, three items on the floor all go to this character.
		while (tmpitem!=null) {
			if ((tmpitem.location==location) && (tmpitem.carriedby.length()==0)) {
				// If the item currently isn't taken, then take it.
				tmpitem.setcarriedby(name);
				if (echo==true) {
					System.out.println(name+" takes the "+tmpitem.name+".");
				}
			}
			tmpitem=tmpitem.nextitem;
		}
	}

	public void usertakeitem(String name,userclass luserclass) {
		itemclass tmpitem=this.startitem;
		while (tmpitem!=null) {
			// Only the first loose item here whose name contains the text is considered, because
			// every path inside returns.
			if ((tmpitem.name.indexOf(name)>=0 && tmpitem.location==luserclass.location) &&
			     (tmpitem.carriedby.length()==0)) {
				// The limit is 7 units: with encum 6, a 3-unit item gives 9 and is refused, while
				// with encum 4 it gives 7 and is allowed.
				if (luserclass.encum+tmpitem.encum>7) {
					System.out.println("You can't.  You're carrying too much.");
					return;
				}
				luserclass.encum=luserclass.encum+tmpitem.encum;
				tmpitem.setcarriedby("user");
				System.out.println("You take the "+tmpitem.name+".");
				// seenit is set only once per item, so taking the same item again never raises the
				// score twice.
				if (tmpitem.seenit==false) {
					// Increase by one the number of unique items seen.
					tmpitem.seenit=true;
					luserclass.score++;
					luserclass.checkifwon();
				}
				return;
			}
			tmpitem=tmpitem.nextitem;
		}
		System.out.println("That's not possible.");
	}

	public void dropitem(int location,String name,boolean echo) {
		itemclass tmpitem=this.startitem;
		while (tmpitem!=null) {
			// Only the first item this character carries is dropped per call, and it is placed at
			// the given location.
			if (tmpitem.gotit(name)) {
				// Drop the item.
				tmpitem.dropcarriedby();
				tmpitem.location=location;
				if (echo==true) {
					System.out.println(name+" drops a "+tmpitem.desc+tmpitem.name+".");
				}
				break;
			}
			tmpitem=tmpitem.nextitem;
		}
	}

	public boolean userhasitem(String name) {
		itemclass tmpitem=this.startitem;
		while (tmpitem!=null) {
			if ((tmpitem.name.indexOf(name)>=0) && (tmpitem.gotit("user"))) {
				return true;
			}
			tmpitem=tmpitem.nextitem;
		}
		return false;
	}

	public void destroyitem(String name,boolean echo) {
		// Drops and destroys the first item carried by the named character.
		itemclass tmpitem=this.startitem;
		while (tmpitem!=null) {
			if (tmpitem.gotit(name)) {
				if (echo==true) {
					System.out.println(name+" drops a "+tmpitem.name+" and stomps on it, destroying it.");
				}
				deleteitem(tmpitem);
				break;
			}
			tmpitem=tmpitem.nextitem;
		}
	}

	public void userdropitem(String name,userclass luserclass) {
		itemclass tmpitem=this.startitem;
		while (tmpitem!=null) {
			if ((tmpitem.name.indexOf(name)>=0) && (tmpitem.gotit("user"))) {
				tmpitem.dropcarriedby();
				tmpitem.location=luserclass.location;
				System.out.println("You drop the "+tmpitem.name+".");
				// Subtracting the same encum that was added on taking keeps the user's total in
				// step with what is carried.
				luserclass.encum=luserclass.encum-tmpitem.encum;
				return;
			}
			tmpitem=tmpitem.nextitem;
		}
		System.out.println("You aren't carrying it.");
	}

	public void insertitem(itemclass linsertitem) {
		itemclass tmpitem;
		if (startitem==null) {
			startitem=linsertitem;
			return;
		}
		// The strict greater-than places a new item after existing ones of equal name; for
		// example, lamp goes between apple and rope because rope compares greater.
		if (startitem.name.compareTo(linsertitem.name)>0) {
			linsertitem.nextitem=startitem;
			startitem=linsertitem;
			return;
		}
		tmpitem=startitem;
		while (tmpitem.nextitem!=null) {
			if (tmpitem.nextitem.name.compareTo(linsertitem.name)>0) {
				// If next item name is later in the alphabet, insert this one here.
				linsertitem.nextitem=tmpitem.nextitem;
				tmpitem.nextitem=linsertitem;
				return;
			}
			tmpitem=tmpitem.nextitem;
		}
		// Insert as last item if we reach here.
		tmpitem.nextitem=linsertitem;
	}

	private void deleteitem(itemclass ldeleteitem) {
		// Delete an item from the list.
		itemclass tmpitem;
		// Unlinks the first node, scanning from the head, whose name equals the given item's;
		// callers pass an item they just found, so the list is not empty here.
		if (startitem.name.equals(ldeleteitem.name)) {
			startitem=startitem.nextitem;
			return;
		}
		tmpitem=startitem;
		while (tmpitem.nextitem!=null) {
			if (tmpitem.nextitem.name.equals(ldeleteitem.name)) {
				tmpitem.nextitem=ldeleteitem.nextitem;
				return;
			}
			tmpitem=tmpitem.nextitem;
		}
	}
}
