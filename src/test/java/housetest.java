/*
 * JUnit 5 tests that build the game's world in this JVM and play it one typed line at a time:
 * System.in is replaced with a stream holding that line, and System.out is captured into a buffer
 * that each check reads. Before each test, build wires a map, an item list, a monster, the player
 * and three creatures, with the player and creatures registered as the monster's observers. After
 * each test, restore puts the real streams back. Quit and win end the program, so those tests
 * start a child JVM through play, answer each prompt as it appears, and then read the score record
 * it wrote.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// One test for each job in ../shared/jobs.md, then the rules they rest on.
public class housetest {

	/**
	 * The fixed seed makes the rooms, item names and walks repeat for the same sequence of calls.
	 */
	Random rnd = new Random(7);
	mapclass m;
	listclass l;
	itemclass net;
	int k;
	monsterclass mo;
	userclass u;
	catclass acat;
	dogclass adog;
	humanclass ah;
	fairyclass fairy;

	PrintStream stdout = System.out;
	InputStream stdin = System.in;
	/**
	 * Collects everything the game prints; tests reset it so only one step's output is checked.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	// the world as house.main joins it, without starting the fairy's thread
	@BeforeEach
	void build() {
		// Autoflush is on, so printed text is already in out when a test reads it.
		System.setOut(new PrintStream(out, true));
		m = new mapclass(rnd);
		nameclass n = new nameclass();
		l = new listclass();
		net = new itemclass("net", rnd);
		l.insertitem(net);
		// nextInt(19) gives 0 to 18, so k is 2 to 20 random items added after the net.
		k = rnd.nextInt(19) + 2;
		for (int i = 0; i < k; i++) l.insertitem(new itemclass(n, rnd));
		mo = new monsterclass(rnd, m);
		u = new userclass(rnd, m, l, mo);
		u.name = "Ann";
		// The score test expects this total as the maximum.
		u.maxscore = 15 + k;
		// Registered so the monster's moves reach them through update, as livinghouse checks for
		// the human.
		mo.addObserver(u);
		fairy = new fairyclass(rnd, m, u, "A small fairy", "The small fairy", " flutters ", " is fluttering around in here.");
		acat = new catclass(n, rnd, m, l, u);
		mo.addObserver(acat);
		adog = new dogclass(n, rnd, m, l, u);
		mo.addObserver(adog);
		ah = new humanclass(n, rnd, m, l, u);
		mo.addObserver(ah);
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
		System.setIn(stdin);
	}

	// the player types one line; returns what the game printed for it
	String type(String line) {
		// Reset first so the returned text holds only this command's output.
		out.reset();
		// A fresh stream holds just this line, ended by the newline, for getcommand to read.
		System.setIn(new ByteArrayInputStream((line + "\n").getBytes()));
		u.getcommand();
		return out.toString();
	}

	String monsterword() {
		// Takes the text after the last space, so a name "a purple blob" gives "blob"; a name with
		// no space is returned whole.
		return mo.name.substring(mo.name.lastIndexOf(' ') + 1);
	}

	@Test
	void start() {
		net.location = u.location;
		// The first answer is an empty line, so the name prompt must be asked twice. The space in
		// "Ann Lee" is expected back as an underscore.
		System.setIn(new ByteArrayInputStream("\nAnn Lee\n".getBytes()));
		u.getname();
		u.describelocation();
		String s = out.toString();
		// With a limit of -1, split keeps trailing empty pieces, so pieces minus one counts the
		// prompts even when a prompt ends the text.
		assertEquals(2, s.split("What is your name\\?", -1).length - 1);
		assertTrue(s.contains("Ann_Lee, type HELP for help."));
		assertTrue(s.contains("You are "));
		assertTrue(s.contains("You can go"));
		assertTrue(s.contains("You notice a large net here."));
	}

	@Test
	void walk() {
		// From room 0, north is blocked, south leads to 5, and east from 5 leads through the
		// window to 6.
		u.location = 0;
		assertTrue(type("north").contains("Sorry, you can't go there."));
		assertTrue(type("s").contains("You are "));
		assertEquals(5, u.location);
		assertTrue(type("e").contains("You clamber awkwardly through the window."));
		assertEquals(6, u.location);
	}

	@Test
	void look() {
		u.location = acat.location;
		assertTrue(type("look").contains("You are "));
		assertTrue(type("look " + acat.name).contains(acat.name + " is a "));
		assertTrue(type("look " + monsterword()).contains("Impossible."));
		u.location = mo.getlocation();
		assertTrue(type("look " + monsterword()).contains("It's scary!"));
	}

	@Test
	void get() {
		net.location = u.location;
		assertEquals("", type("get").replaceAll("What do you want to do\\?", "").trim());
		// "ne" shows that a prefix of the item's name is accepted.
		assertTrue(type("get ne").contains("You take the net."));
		assertEquals(1, u.score);
		type("drop net");
		type("get net");
		// Taking the net again after dropping it gives no second point.
		assertEquals(1, u.score);
		assertTrue(type("get net").contains("That's not possible."));
		itemclass box = new itemclass("box", rnd), crate = new itemclass("crate", rnd);
		box.location = crate.location = u.location;
		l.insertitem(box);
		l.insertitem(crate);
		type("get box");
		// With the net and the box held, a third item is refused.
		assertTrue(type("get crate").contains("You can't.  You're carrying too much."));
	}

	@Test
	void drop() {
		assertTrue(type("drop net").contains("You aren't carrying it."));
		net.location = u.location;
		type("get net");
		// Moving the player by hand checks that the item lands in the player's current room.
		u.location = 12;
		assertTrue(type("drop net").contains("You drop the net."));
		assertEquals(12, net.location);
	}

	@Test
	void pet() {
		u.location = acat.location;
		String s = type("pet " + acat.name);
		assertTrue(s.contains("You pet " + acat.name + ".") && s.contains(acat.name + " purrs."));
		assertEquals(1, u.score);
		type("pet " + acat.name);
		// Only the first pet of each animal scores.
		assertEquals(1, u.score);
		u.location = adog.location;
		assertTrue(type("pet " + adog.name).contains(adog.name + " wags its tail."));
		assertEquals(2, u.score);
		u.location = ah.location;
		assertTrue(type("pet " + ah.name).contains("You can only pet animals."));
		assertTrue(type("pet nobody").contains("It isn't here."));
		assertEquals(2, u.score);
	}

	@Test
	void catchit() {
		String word = monsterword();
		// One room past the monster, wrapping 24 to 0, so the monster is elsewhere.
		u.location = (mo.getlocation() + 1) % 25;
		net.location = u.location;
		type("get net");
		assertTrue(type("catch " + word).contains("It isn't here."));
		type("drop net");
		u.location = mo.getlocation();
		assertTrue(type("catch " + word).contains("You need something to catch it with."));
		net.location = u.location;
		type("get net");
		// "get" on the monster also catches it. The score of 11 is 1 for taking the net plus 10
		// for the catch.
		assertTrue(type("get " + word).contains("You catch the monster.  Good for you!"));
		assertEquals(11, u.score);
		assertTrue(type("catch " + word).contains("You've already caught it."));
		assertTrue(type("catch " + acat.name).contains("You can't."));
		assertTrue(type("drop net").contains("You can't drop that."));
		assertTrue(type("drop " + word).contains("Don't let it go!"));
		assertTrue(type("look " + word).contains("It's scary!"));
		// Once caught, the monster stays at -1 even when asked to walk.
		mo.randomwalk();
		assertEquals(-1, mo.getlocation());
	}

	@Test
	void inventory() {
		assertTrue(type("inventory").contains("You're not carrying anything."));
		net.location = u.location;
		type("get net");
		assertTrue(type("inventory").contains("You're carrying a large net."));
		// Catching the monster directly puts it in the inventory without a command.
		mo.catchit();
		assertTrue(type("inventory").contains("You're carrying a " + mo.name));
	}

	@Test
	void score() {
		assertTrue(type("score").contains("Your score is 0 out of " + (15 + k) + "."));
	}

	@Test
	void help() {
		assertTrue(type("help").contains("Commands: north, south, east, west"));
		assertTrue(type("?").contains("inventory, score, help"));
		assertTrue(type("").contains("You twiddle your fingers."));
	}

	@Test
	void livinghouse() {
		// the main loop's moves, with the player standing still in the hallway
		m.deleteclass(u.location, u);
		// The player is removed from the old room before being added to 12, so the map's count of
		// occupants stays right.
		m.addclass(u.location = 12, u, true);
		String s = "";
		for (int turn = 0; turn < 300; turn++) {
			out.reset();
			mo.randomwalk();
			acat.randomwalk();
			adog.randomwalk();
			ah.randomwalk();
			// Cleared after every turn, as the loop being copied does.
			acat.justmoved = adog.justmoved = ah.justmoved = false;
			s += out.toString();
		}
		// "A " marks the monster arriving and "The " marks it leaving.
		for (String name : new String[] {"A " + mo.name, "The " + mo.name, acat.name, adog.name, ah.name}) {
			assertTrue(s.contains(name), name + " never came by: " + s);
		}
		// a person where the monster arrives is scared and flees
		u.location = ah.location = mo.getlocation();
		int mood = ah.mood;
		out.reset();
		// Called as the monster would call it when it arrives in the human's room.
		ah.update(mo, "");
		assertTrue(out.toString().contains(ah.name + " sees the " + mo.name + " and screams."));
		assertTrue(ah.mood < mood);
		// the fairy moves on its own and prompts again when it passes the player
		u.busy = false;
		int at = fairy.location;
		// Up to 50 tries until the fairy changes room. Each try first puts the player in the
		// fairy's room, so the move passes the player.
		for (int i = 0; i < 50 && fairy.location == at; i++) {
			u.location = fairy.location;
			out.reset();
			fairy.randomwalk();
		}
		assertTrue(out.toString().contains("What do you want to do?"));
	}

	@Test
	void monsterwindow() {
		int across[] = new int[25];
		// Pairs the rooms on either side of each window; every other room maps to 0.
		across[5] = 6; across[6] = 5; across[18] = 19; across[19] = 18;
		for (int i = 0; i < 2000 && mo.lastmove != 2; i++) {
			// Puts the player across the window from the monster, so a window move brings it into
			// the player's room. The loop stops at lastmove 2, the value after a window move.
			u.location = across[mo.getlocation()];
			out.reset();
			mo.randomwalk();
		}
		assertEquals(2, mo.lastmove);
		assertTrue(out.toString().contains("A " + mo.name + mo.windowmovesin), out.toString());
		// Cleared so the second loop waits for a new window move, watched from the monster's own
		// room.
		mo.lastmove = 0;
		for (int i = 0; i < 2000 && mo.lastmove != 2; i++) {
			u.location = mo.getlocation();
			out.reset();
			mo.randomwalk();
		}
		assertTrue(out.toString().contains("The " + mo.name + mo.windowmovesout), out.toString());
	}

	// rules the jobs rest on

	@Test
	void placeholdsthreecreatures() {
		mapclass map = new mapclass(rnd);
		animalclass a[] = {new animalclass(), new animalclass(), new animalclass()};
		for (animalclass x : a) map.addclass(12, x, false);
		map.addclass(12, u, true);
		// Room 12, south of 7, is full with three animals and the player, so cango gives 0 for a
		// creature. With the last argument true it gives 1, and after one animal leaves it gives 1
		// again.
		assertEquals(0, map.cango(7, "south", false));
		assertEquals(0, map.cango(12, "here", false));
		assertEquals(1, map.cango(7, "south", true));
		map.deleteclass(12, a[1]);
		assertEquals(1, map.cango(7, "south", false));
	}

	@Test
	void itemsofpeople() {
		itemclass key = new itemclass("hat", rnd);
		key.location = 3;
		l.insertitem(key);
		l.takeitem(3, "Jill", false);
		assertTrue(key.gotit("Jill"));
		out.reset();
		// "Jil" does not match the holder "Jill", so nothing is dropped or printed.
		l.dropitem(3, "Jil", true);
		assertEquals("", out.toString());
		l.destroyitem("Jill", true);
		assertTrue(out.toString().contains("Jill drops a hat and stomps on it, destroying it."));
		out.reset();
		// The destroyed hat no longer exists, so dropping and listing room 3 show no hat.
		l.dropitem(3, "Jill", true);
		l.displayitems(3);
		assertFalse(out.toString().contains("hat"));
	}

	// quit and win end the program, so they run in a child JVM

	static String play(Path dir, String main, String... promptsandlines) throws Exception {
		// Starts the running JVM's java with the same class path, in dir so the record file is
		// written there. Error output is merged into normal output.
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
			"-cp", System.getProperty("java.class.path"), main).directory(dir.toFile()).redirectErrorStream(true).start();
		StringBuffer s = new StringBuffer();
		// Copies the child's output one character at a time into a StringBuffer, which the main
		// thread searches while this thread appends.
		Thread reader = new Thread(() -> {
			try {
				int c;
				while ((c = p.getInputStream().read()) != -1) s.append((char) c);
			} catch (Exception e) {
			}
		});
		reader.start();
		Writer w = new OutputStreamWriter(p.getOutputStream());
		// Each search starts after the last matched prompt, so a repeated prompt waits for a new
		// occurrence.
		int from = 0;
		try {
			for (int i = 0; i < promptsandlines.length; i += 2) {
				// Each prompt gets 20 seconds to appear before the test fails.
				long end = System.currentTimeMillis() + 20000;
				while (s.indexOf(promptsandlines[i], from) < 0) {
					assertTrue(System.currentTimeMillis() < end, "no \"" + promptsandlines[i] + "\" in: " + s);
					Thread.sleep(20);
				}
				from = s.indexOf(promptsandlines[i], from) + promptsandlines[i].length();
				w.write(promptsandlines[i + 1] + "\n");
				w.flush();
			}
			assertTrue(p.waitFor(20, TimeUnit.SECONDS), "did not end: " + s);
		} finally {
			// In finally, so a failed check does not leave the child running.
			p.destroyForcibly();
		}
		// Joined after the child ends, so its output is complete.
		reader.join();
		return s.toString();
	}

	@Test
	void quit(@TempDir Path dir) throws Exception {
		String s = play(dir, "house", "What is your name?", "Ann Lee", "What do you want to do?", "quit",
			"Press enter to continue", "");
		assertTrue(s.contains("Your score is 0 out of "));
		assertTrue(s.contains("The score list:"));
		String record = Files.readString(dir.resolve("house.txt"));
		// The line holds a three-letter word, two digits, four digits and a time, then the name,
		// score/maximum and minutes.
		assertTrue(record.matches("\\w{3} \\d\\d \\d{4} \\d\\d:\\d\\d Ann_Lee 0/\\d+ in 0 mins\\R"), record);
		assertTrue(s.contains("Ann_Lee"));
	}

	// a game won with one step: the net at the player's feet and a maxscore of 1
	public static class win {
		public static void main(String[] args) {
			Random rnd = new Random(7);
			mapclass m = new mapclass(rnd);
			listclass l = new listclass();
			itemclass net = new itemclass("net", rnd);
			l.insertitem(net);
			monsterclass mo = new monsterclass(rnd, m);
			userclass u = new userclass(rnd, m, l, mo);
			u.name = "Ann";
			// A maximum of 1 makes the point for taking the net enough to win.
			u.maxscore = 1;
			net.location = u.location;
			u.getcommand();
		}
	}

	@Test
	void win(@TempDir Path dir) throws Exception {
		// The nested class is launched by its binary name with a dollar sign.
		String s = play(dir, "housetest$win", "What do you want to do?", "get net", "Press enter to continue", "");
		assertTrue(s.contains("Congratulations!  You have won the game!"));
		assertTrue(s.contains("The score list:"));
		String record = Files.readString(dir.resolve("house.txt"));
		// The record uses the platform's line separator, with spaces before "(winner!)".
		assertTrue(record.matches(".* Ann 1/1 +\\(winner!\\) in 0 mins" + System.lineSeparator()), record);
	}
}
