import java.util.Random;

public class itemclass {
	public String name;
	public String desc;
	public int location;
	public int encum;
	/**
	 * An empty buffer means the item is lying loose. Otherwise it holds the carrier's name.
	 */
	public StringBuffer carriedby=new StringBuffer(1);
	public itemclass nextitem;
	public boolean seenit=false;

	itemclass(nameclass lnameclass,Random rndnum) {
		// Pick a random item.
		lnameclass.getitemname(rndnum,this);
	}

	itemclass(String name,Random rndnum) {
		// Set this object to have a particular item name.
		this.name=name;
		desc="large ";
		// Places the item in one of locations 0..24.
		location=rndnum.nextInt(25);
		encum=3; // Encumbrance is 3 units.
	}

	public void setcarriedby(String charname) {
		int oldbuffersize=carriedby.length();
		// Replaces, rather than appends to, any previous carrier name.
		if (oldbuffersize>0) {
			carriedby.delete(0,oldbuffersize);
		}
		int newbuffersize=charname.length();
		for (int i=0;i<newbuffersize;i++) {
			carriedby.append(charname.charAt(i));
		}
	}

	public boolean gotit(String name) {
		int buffersize1=carriedby.length();
		// An empty buffer never matches, so gotit("") is false even for a loose item.
		if (buffersize1==0) {
			return false;
		}
		int buffersize2=name.length();
		// If the lengths of the StringBuffer and String are different, return false.
		if (buffersize1!=buffersize2) {
			return false;
		}
		// If they're both the same size, compare them directly.
		for (int i=0;i<buffersize2;i++) {
			if (name.charAt(i)!=carriedby.charAt(i)) {
				return false;
			}
		}
		return true;
	}

	public void dropcarriedby() {
		carriedby.delete(0,carriedby.length());
	}
}
