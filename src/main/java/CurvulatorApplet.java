/*
 * Runs an applet that, for a circular arc, computes whichever of span, deflection or radius is
 * chosen from the other two. init builds three entry fields, a radio group that picks the unknown,
 * a diagram and a help area, and starts with radius as the unknown. itemStateChanged records the
 * chosen unknown in findWhat and makes only its field read-only. On each key release in an
 * editable field, keyReleased parses the other two fields and writes the result into the unknown's
 * field, or "?" if it can't. The three calculate methods hold the formulas and throw when the
 * inputs have no real answer.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CurvulatorApplet extends Applet implements KeyListener, ItemListener
{
	private JTextField spanField;
	private JTextField deflectionField;
	private JTextField radiusField;
	private CheckboxGroup findBoxes;
	private Checkbox spanBox;
	private Checkbox deflectionBox;
	private Checkbox radiusBox;

	private ImageCanvas picCanvas;
	private TextArea helpArea;

	private HelpText helpText;

	private JLabel titleLabel;

	/**
	 * Holds which parameter is computed, as one of the three constants below; it is set together
	 * with the read-only field, so the two always match.
	 */
	private int findWhat;
	private static final int FIND_SPAN = 1;
	private static final int FIND_DEFLECTION = 2;
	private static final int FIND_RADIUS = 3;

	public void init()
	{
		super.init();

		Font myFont = new Font("Serif", Font.PLAIN, 12);
		Font myBoldFont = new Font("Serif", Font.BOLD, 12);
		Font titleFont = new Font("Serif", Font.BOLD, 18);
		
		double initialSpan = 20.0;
		double initialDeflection = 0.25;
		double initialRadius = calculateRadius(initialSpan, initialDeflection);

		spanField = new JTextField(Double.toString(initialSpan),6);
		deflectionField = new JTextField(Double.toString(initialDeflection),6);
		radiusField = new JTextField(Double.toString(initialRadius),6);

		spanField.addKeyListener(this);
		deflectionField.addKeyListener(this);
		radiusField.addKeyListener(this);

		CheckboxGroup findBoxes = new CheckboxGroup();
		spanBox = new Checkbox("Find span", findBoxes, false);
		deflectionBox = new Checkbox("Find deflection", findBoxes, false);
		radiusBox = new Checkbox("Find radius", findBoxes, true);

		spanBox.setFont(myBoldFont);
		deflectionBox.setFont(myBoldFont);
		radiusBox.setFont(myBoldFont);

		spanBox.addItemListener(this);
		deflectionBox.addItemListener(this);
		radiusBox.addItemListener(this);

		// Radius starts as the unknown, so its field is locked to match the preselected radiusBox
		// and findWhat.
		radiusField.setEditable(false);
		findWhat = FIND_RADIUS;

		// The diagram is loaded relative to the page's document base, and the canvas draws it at
		// its top-left corner, so 150 by 150 is the area shown.
		picCanvas = new ImageCanvas(this.getImage(this.getDocumentBase(),"Arc_params.jpg"));
		picCanvas.setSize(150,150);

		helpText = new HelpText();
		helpArea = new TextArea(helpText.getString(),6,60,TextArea.SCROLLBARS_VERTICAL_ONLY);
		helpArea.setEditable(false);
		helpArea.setFont(myFont);

		titleLabel = new JLabel("Curvulator Arc Parameter Calculator");
		titleLabel.setFont(titleFont);
		



		GridBagLayout gridbag = new GridBagLayout();
		// One GridBagLayout and one constraints object serve all three containers; setConstraints
		// stores a copy of c, so c can be changed between components.
		GridBagConstraints c = new GridBagConstraints();

		// the parameter find boxes
		JPanel findBoxPanel = new JPanel();
		findBoxPanel.setLayout(gridbag);

		c.gridwidth = 1;
		c.gridheight = 1;
		c.fill = GridBagConstraints.NONE;
		c.ipadx = 0;
		c.ipady = 0;
		c.insets = new Insets(0,0,0,0);
		c.anchor = GridBagConstraints.CENTER;
		c.weightx = 0.0;
		c.weighty = 0.0;

		// The grid has three columns (span, deflection, radius), each with its find box in row 1,
		// its label in row 2 and its entry field in row 3.
		c.gridx = 1;
		c.gridy = 1;
		gridbag.setConstraints(spanBox,c);
		findBoxPanel.add(spanBox);

		Label spanLabel = new Label("Span:");
		spanLabel.setFont(myBoldFont);
		c.gridx = 1;
		c.gridy = 2;
		gridbag.setConstraints(spanLabel,c);
		findBoxPanel.add(spanLabel);

		c.gridx = 1;
		c.gridy = 3;
		gridbag.setConstraints(spanField,c);
		findBoxPanel.add(spanField);

		c.gridx = 2;
		c.gridy = 1;
		gridbag.setConstraints(deflectionBox,c);
		findBoxPanel.add(deflectionBox);

		Label deflectionLabel = new Label("Deflection:");
		deflectionLabel.setFont(myBoldFont);
		c.gridx = 2;
		c.gridy = 2;
		gridbag.setConstraints(deflectionLabel,c);
		findBoxPanel.add(deflectionLabel);

		c.gridx = 2;
		c.gridy = 3;
		gridbag.setConstraints(deflectionField,c);
		findBoxPanel.add(deflectionField);

		c.gridx = 3;
		c.gridy = 1;
		gridbag.setConstraints(radiusBox,c);
		findBoxPanel.add(radiusBox);

		Label radiusLabel = new Label("Radius:");
		radiusLabel.setFont(myBoldFont);
		c.gridx = 3;
		c.gridy = 2;
		gridbag.setConstraints(radiusLabel,c);
		findBoxPanel.add(radiusLabel);

		c.gridx = 3;
		c.gridy = 3;
		gridbag.setConstraints(radiusField,c);
		findBoxPanel.add(radiusField);

		//everything
		JPanel allPanel = new JPanel();
		allPanel.setLayout(gridbag);

		// The outer panel stacks the title, diagram, entry panel and help text in one column, with
		// a 5-pixel gap around each.
		c.insets = new Insets(5,5,5,5);

		c.gridx = 1;
		c.gridy = 1;
		gridbag.setConstraints(titleLabel, c);
		allPanel.add(titleLabel);

		c.gridx = 1;
		c.gridy = 2;
		gridbag.setConstraints(picCanvas,c);
		allPanel.add(picCanvas);

		c.gridx = 1;
		c.gridy = 3;
		gridbag.setConstraints(findBoxPanel,c);
		allPanel.add(findBoxPanel);

		c.gridx = 1;
		c.gridy = 4;
		gridbag.setConstraints(helpArea,c);
		allPanel.add(helpArea);

		// The applet itself holds allPanel as its only cell.
		setLayout(gridbag);
		c.insets = new Insets(5,5,5,5);

		c.gridx = 1;
		c.gridy = 1;
		gridbag.setConstraints(allPanel,c);
		add(allPanel);
		
	}


	public void itemStateChanged(ItemEvent e)
	{
		Checkbox source = (Checkbox)e.getSource();

		// Only SELECTED events act; the deselect event the group sends for the previous box is
		// ignored. Changing the unknown doesn't recompute, so its field keeps its old value until
		// the next key release in an editable field.
		if (e.getStateChange() == ItemEvent.SELECTED)
		{
			if (source == spanBox)
			{
				findWhat = FIND_SPAN;
				spanField.setEditable(false);
				deflectionField.setEditable(true);
				radiusField.setEditable(true);
			}
			if (source == deflectionBox)
			{
				findWhat = FIND_DEFLECTION;
				spanField.setEditable(true);
				deflectionField.setEditable(false);
				radiusField.setEditable(true);
			}
			if (source == radiusBox)
			{
				findWhat = FIND_RADIUS;
				spanField.setEditable(true);
				deflectionField.setEditable(true);
				radiusField.setEditable(false);
			}
		}

	}

	public void start()
	{
			
	}

	public void keyPressed(KeyEvent e)

	{
	}

	public void keyReleased(KeyEvent e)

	{
		// This runs for every key release in any of the three fields, arrows and Shift included,
		// so the result follows each edit.
		JTextField source = (JTextField)e.getSource();

		// Key releases in the locked field are skipped, so only edits to the two inputs trigger a
		// recompute.
		if (source.isEditable())
		{
			switch (findWhat)
			{
				case FIND_SPAN:
					try
					{
						// Double.valueOf throws NumberFormatException on text such as "" or
						// "7.1.1", and the calculators throw ArithmeticException; both reach the
						// catch, which shows "?".
						double newSpan = calculateSpan(Double.valueOf(deflectionField.getText()).doubleValue(), Double.valueOf(radiusField.getText()).doubleValue());
						spanField.setText(Double.toString(newSpan));					
					}
					catch (Exception ex)
					{
						spanField.setText("?");
					}
					break;
					
				case FIND_DEFLECTION:
					try
					{
						double newDeflection = calculateDeflection(Double.valueOf(spanField.getText()).doubleValue(), Double.valueOf(radiusField.getText()).doubleValue());
						deflectionField.setText(Double.toString(newDeflection));					
					}
					catch (Exception ex)
					{
						deflectionField.setText("?");
					}
					break;
					
				case FIND_RADIUS:
					try
					{
						double newRadius = calculateRadius(Double.valueOf(spanField.getText()).doubleValue(), Double.valueOf(deflectionField.getText()).doubleValue());
						radiusField.setText(Double.toString(newRadius));					
					}
					catch (Exception ex)
					{
						radiusField.setText("?");
					}
					break;
					
			}
		}
	}

	public void keyTyped(KeyEvent e)
	{
	}

	/**
	 * s = 2 * sqrt(2rd - d*d), floored to hundredths; throws when a value or the root's argument is negative.
	 * With r 200.125 and d 0.25: 2 * sqrt(100) = 20.0.
	 */
	private double calculateSpan(double zDeflection, double zRadius) throws ArithmeticException
	{
		if (zDeflection < 0 || zRadius < 0 || (2 * zRadius * zDeflection) - (zDeflection * zDeflection) < 0)
		{
			throw new ArithmeticException("negative value or root");
		}
		else
		{
			// The factor 200 folds the formula's 2 into the hundredths scaling, and floor
			// truncates, so a span of 19.999 shows as 19.99.
			return Math.floor(200*Math.sqrt((2 * zRadius * zDeflection) - (zDeflection * zDeflection)))/100.0;
		}
	}

	/**
	 * d = r - sqrt(r*r - s*s/4), floored to hundredths; throws when a value is negative or the span
	 * is more than twice the radius. With s 20 and r 200.125: 200.125 - 199.875 = 0.25.
	 */
	private double calculateDeflection(double zSpan, double zRadius) throws ArithmeticException
	{
		if (zSpan < 0 || zRadius < 0 || zRadius*zRadius - zSpan*zSpan/4 < 0)
		{
			throw new ArithmeticException("negative value or root");
		}
		else
		{
			// Floors rather than rounds, so a deflection of 0.2599 shows as 0.25.
			return Math.floor(100*(zRadius - Math.sqrt((zRadius*zRadius) - (zSpan*zSpan/4))))/100.0;
		}
	}

	/**
	 * r = (d*d + s*s/4) / (2d), floored to hundredths. Zero deflection (a straight line) has no
	 * finite radius, so it throws instead, as it does for a negative value.
	 */
	private double calculateRadius(double zSpan, double zDeflection) throws ArithmeticException
	{
		if (zDeflection > 0 && zSpan >= 0)
		{
			// Only the numerator is multiplied by 100 before the division, which still equals 100
			// times the radius. For example, span 20 and deflection 0.25 give (0.0625 + 100) * 100
			// / 0.5 = 20012.5, which floors to 20012, so the initial radius is 200.12.
			return Math.floor(100*((zDeflection*zDeflection) + (zSpan*zSpan/4)) / (2*zDeflection))/100.0;
		}
		else
		{
			throw new ArithmeticException("zero deflection or negative value");
		}

	}
}
