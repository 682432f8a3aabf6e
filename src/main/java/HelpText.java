/**
 * Holds the applet's fixed help message, which the constructor builds once and getString returns
 * unchanged for the read-only help area. The text explains how to pick the unknown with a Find
 * button and why its box can't be edited. It also says that invalid numbers or impossible
 * combinations show a question mark, and that all values must share one unit.
 */
public class HelpText 
{
	/**
	 * Set only in the constructor, so every getString call returns the same instance.
	 */
	private String helpString;
	public String getString()
	{
		return helpString;
	}

	public HelpText ()
	{
		super();
		// Built during construction, so getString is non-null as soon as the object exists.
		helpString = buildString();
	}

	private String buildString()
	{
		return
"Curvulator Help Text\n" +
"   This applet calculates parameters of circular arcs: the deflection, " +
"the span, and the radius, as illustrated in the diagram above. Given " +
"any two of these quantites, it will compute the value of the third.\n" +
"   To specify which parameter is to be computed, click the appropriate " + 
"\"Find\" radio button - for example, to compute the span from the " + 
"deflection and radius, click the \"Find span\" button. Once the " +
"desired parameter has been selected, just type in the known values " +
"of the other two in their respective entry boxes, and the value of " +
"the desired parameter will appear in its box. If you should enter " +
"something which isn't a valid number (like \"7.1.1\" or \"Smith\"), " +
"or some combination of values for which the desired parameter's value " +
"can't be computed (such as negative values, or values where the span " +
"is greater than twice the radius), the desired parameter's box will " +
"display a question-mark to indicate that it's value couldn't be " +
"computed from the information supplied. Just change the other " +
"entries to appropriate values.\n" +
"   Note that you can't edit the value of the parameter you're trying " +
"to find - for example, if you've selected \"Find span\", then you can't " +
"edit the value in the span box; this value is determined by the values " +
"supplied for the deflection and radius.\n" +
"   Also note that your units must be the same for the valuies you're " +
"supplying - don't use inches for one parameter and centimeters (or " +
"feet) for the other!\n" +
"   There's not much more to it than that, but if you should have " +
"additional questions about the Curvulator, you can contact me by " +
"e-mail at:\n" +
"   author@mail.example\n\n " + 
"Sam Writer\n" +
"April 1999";
	}
}
