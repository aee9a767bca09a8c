/*
 * Boots the PoliceFist MIDlet once in a headless emulator, then checks in name order that start
 * shows a GameCanvas with its run loop alive, that the theme keeps playing past its length, that
 * pause and resume bring back the same canvas, and that quitting prints its messages in a set
 * order. All four tests share the one MIDlet, so each assumes the ones before it have run.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.*;

// The phone's calls, in the order it makes them: start, pause and resume, quit last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PoliceFistTest
{

    static MIDlet midlet;

    @BeforeClass
    public static void startInEmulator() throws Exception
    {
        // Memory record stores keep the run off disk, and the system class loader lets the test
        // read the same static SoundPlayer.instance that the game uses.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "PoliceFist"});
        midlet = MIDletBridge.getCurrentMIDlet();
        // Gives the MIDlet time to show its canvas and start its thread before the first test
        // looks.
        Thread.sleep(1000L);
    }

    @Test
    public void test1StartShowsCanvasAndRunsGameThread()
    {
        assertTrue(Display.getDisplay(midlet).getCurrent() instanceof GameCanvas);
        // The canvas holds no thread field, so the test searches every live thread's stack text
        // for its run method.
        String threads = java.util.Arrays.deepToString(Thread.getAllStackTraces().values().toArray());
        assertTrue(threads.contains("GameCanvas.run("));
    }

    @Test
    public void test2ThemeLoopsOnceGameStarts() throws Exception
    {
        assertEquals(0, SoundPlayer.instance.currentSound);
        Player theme = SoundPlayer.instance.players[0];
        // The theme lasts one bar (two seconds): playing past its end proves it loops.
        Thread.sleep(2500L);
        assertEquals(Player.STARTED, theme.getState());
        assertTrue(theme.getMediaTime() > 0);
    }

    @Test
    public void test3ResumeShowsCanvasAgain() throws Exception
    {
        Display display = Display.getDisplay(midlet);
        Object canvas = display.getCurrent();
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        // The display shows its screens through the emulator's event thread, a moment later.
        display.setCurrent(new Form("another application"));
        Thread.sleep(500L);
        assertTrue(display.getCurrent() instanceof Form);
        MIDletBridge.getMIDletAccess(midlet).startApp();
        Thread.sleep(500L);
        assertSame(canvas, display.getCurrent());
    }

    @Test
    public void test4QuitPrintsAsItDropsCanvas() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // Output is captured only around destroyApp, and startsWith lets later prints follow the
        // two expected lines.
        MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
        System.setOut(out);
        assertTrue(printed.toString().replace("\r", "").startsWith("destroyApp\nafter canvas = null\n"));
    }
}
