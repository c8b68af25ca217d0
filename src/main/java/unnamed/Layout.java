/*
 * Static labels for the online high-score screens. Several are read from Texts once, when the
 * class is initialised, so later changes to those Texts fields do not reach them.
 */
package unnamed;

/**
 * The labels of the online high-score screens.
 */
public final class Layout {

	public static String topTitle = Texts.onlineScoresLabel;
	public static String nameHeader = "NAME";
	public static String scoreHeader = Texts.scoreLabel;
	public static String waitMessage = "CONNECT TO " + Texts.onlineScoresLabel + "?";
	public static String statusMessage = "CONNECTING...";
	public static String doneMessage = "SCORE SENT!";
	public static String okLabel = Texts.okBackLabels[0];
	public static String backLabel = Texts.okBackLabels[1];
	public static String narrowEntryTitle = Texts.enterNameLabel;
	public static String wideEntryTitle = Texts.enterNameLabel;
}
