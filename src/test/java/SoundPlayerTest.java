/*
 * Checks SoundPlayer's play and stop rules on a fresh instance. Stop with nothing played prints
 * "stop", index 5 is ignored while the theme plays, and stop closes and clears the player. Index
 * 10 replaces the theme and closes itself after one play.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.microedition.media.Player;
import org.junit.Test;

import static org.junit.Assert.*;

public class SoundPlayerTest
{

    /**
     * Swaps System.out around one stop call and returns what it printed, trimmed so line endings
     * don't matter; finally restores the stream even if stop throws.
     */
    static String printedByStop(SoundPlayer sound)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            sound.stop();
        }
        finally
        {
            System.setOut(out);
        }
        return printed.toString().trim();
    }

    @Test
    public void playAndStopRules() throws Exception
    {
        SoundPlayer sound = new SoundPlayer();
        // Before anything has played.
        assertEquals("stop", printedByStop(sound));
        assertEquals(-1, sound.currentSound);

        sound.play(0);
        Player theme = sound.players[0];
        // Requested while sound 0 plays, index 5 gets no player and leaves the theme untouched.
        sound.play(5);
        assertEquals(0, sound.currentSound);
        assertNull(sound.players[5]);
        assertEquals(Player.STARTED, theme.getState());
        assertEquals("", printedByStop(sound));
        assertEquals(Player.CLOSED, theme.getState());
        assertNull(sound.players[0]);
        // Unlike on the fresh instance, stop after the player is closed prints nothing.
        assertEquals("", printedByStop(sound));

        sound.play(0);
        theme = sound.players[0];
        // Unlike index 5, index 10 closes the playing theme and takes its place.
        sound.play(10);
        assertEquals(Player.CLOSED, theme.getState());
        assertNull(sound.players[0]);
        assertEquals(10, sound.currentSound);
        Player once = sound.players[10];
        assertEquals(Player.STARTED, once.getState());
        // One bar is two seconds: a sound played once has ended after three.
        Thread.sleep(3000L);
        assertEquals(Player.CLOSED, once.getState());
    }
}
