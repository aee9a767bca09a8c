/*
 * Starts sound 0 and then repaints the canvas about every 50 milliseconds on its own thread, while
 * paint fills the whole screen with black.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas
    implements Runnable
{

    public GameCanvas(PoliceFist midlet, Display display)
    {
        new SoundPlayer();
    }

    public void run()
    {
        SoundPlayer.instance.play(0);
        while(true)
        {
            repaint();
            try
            {
                // A 50 ms pause gives about twenty repaints a second; an interrupt is swallowed,
                // so the loop never ends.
                Thread.sleep(50L);
            }
            catch (InterruptedException exception)
            {
            }
        }
    }

    protected void paint(Graphics g)
    {
        // The game's art is not in the project: the screen stays blank.
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
