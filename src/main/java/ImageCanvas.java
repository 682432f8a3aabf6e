/*
 * Canvas that paints one image unscaled at its top-left, repainting as it loads.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public class ImageCanvas extends Canvas
{
	private Image theImage;
	public ImageCanvas(Image image)
	{
		super();
		theImage = image;
	}
	
	public void paint (Graphics g)
	{
		g.drawImage(theImage,0,0,this);
	}
}
