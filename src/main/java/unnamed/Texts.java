/*
 * Keeps the game's English text as public static strings and string arrays: help pages, menu
 * items, labels, prompts and names. None of the fields is final, so any class can replace a text
 * at run time, and every reader then sees the new value. The arrays are read by index, so the
 * order of their entries is part of their meaning.
 */
package unnamed;

public final class Texts {
	
	
	/**
	 * Each '^' divides the text into segments, and the first segment names the round.
	 */
	public static String evasionHelp="EVASION ROUND:^PRESS 4 AND 6 TO MOVE LEFT AND RIGHT TO AVOID THE CHICKENS. IF TOO MANY CHICKENS LAND ON YOUR HEAD, YOU WILL LOSE!^STARS WILL HELP TO ELIMINATE CHICKENS ON YOUR HEAD.";
	public static String attackHelp="ATTACK ROUND:^PRESS 4 AND 6 TO MOVE.^PRESS 5 TO GRAB A CHICKEN. THROW IT TOWARDS YOUR OPPONENT BY PRESSING 5 AGAIN.";
	public static String welcomeText="WELCOME TO KING OF THE HILL! THIS IS A GRAND TOURNAMENT THAT HAPPENS ONCE A YEAR, WHERE MANY ANIMALS COME TOGETHER TO COMPETE!";
	public static String tournamentHelp="YOU MUST DEFEAT YOUR OPPONENT BY KNOCKING HIM OVER WITH CHICKENS TO EARN POINTS! USE GOOD TIMING!";
	public static String survivalHelp="YOU MUST DEFEAT YOUR OPPONENT BY SURVIVING HIS ATTACK TO EARN POINTS! GET READY TO DODGE!";
	public static String dpadHelp="THE GAME CAN ALSO BE PLAYED ENTIRELY WITH THE D-PAD. CORRESPONDING CONTROLS:  ^5 = D-PAD OK^4 = D-PAD LEFT^6 = D-PAD RIGHT^2 = D-PAD UP^8 = D-PAD DOWN";
	public static String creditsText="KING OF THE HILL (C) ^^DEVELOPING AND DISTRIBUTING HIGH-QUALITY GAMES.^DEVELOPED AND PUBLISHED BY ACMESTUDIO - 100% GAME JUICE^^INFO AND SUPPORT:^WWW.ACMESTUDIO.EXAMPLE^SUPPORT@ACMESTUDIO.EXAMPLE^^VERSION^^PRODUCER^ALEX SMITH^^GAME DESIGNER^BRIAN JONES^CARLA WHITE^^LEAD GRAPHIC ARTIST^DEREK BROWN^^GRAPHIC ARTISTS^ELENA GREEN^FRANK BLACK^^LEAD PROGRAMMER^GINA HALL^^PROGRAMMER^HENRY KING^IRIS MOORE^^SOUND DESIGNER^JACK TAYLOR^^MARKETING^KAREN CLARK^^QUALITY ASSURANCE MANAGER^LIAM WRIGHT^MONA SCOTT^^QA SUPPORT^NICK ADAMS^^QUALITY ASSURANCE^OLGA BAKER^PAUL NELSON^QUINN HILL^ROSA CAMPBELL^SAM MITCHELL^TINA ROBERTS^^(C) 2008 ACMESTUDIO ^ - ALL RIGHTS RESERVED.";
	
	/**
	 * Ends with " : " so that a value can be appended directly.
	 */
	public static String timeLabel="TIME : ";
	
	public static String[] attackEvadeLabels={"ATTACK", "EVADE" };
	public static String[] powerSpeedLabels={"POWER:", "SPEED:"};
	/**
	 * Three entries, indexed from 0 for easy to 2 for hard.
	 */
	public static String[] difficultyNames={"EASY", "NORMAL", "HARD"};

	/**
	 * Five names, indexed 0 to 4.
	 */
	public static String[] mapNames={"FOREST",
		"GLACIER",
		"VOLCANO",
		"HIGH SEA",
		"SAVANNA"};
	
	public static String continueLabel="CONTINUE";
	public static String tryAgainLabel="TRY AGAIN";
	/**
	 * Same first entry as tryAgainLabel, with a second choice added.
	 */
	public static String[] tryAgainUploadLabels={"TRY AGAIN", "UPLOAD SCORE" };
	public static String[] newContinueLabels={"NEW GAME", "CONTINUE" };
	
	
	/**
	 * Six entries ending with EXIT; any code that acts on a selection by its index depends on this
	 * order.
	 */
	public static String[] mainMenuItems={"TOURNAMENT", "SURVIVAL", "HIGH SCORES", "HELP", "ABOUT", "EXIT" };
	/**
	 * Five entries; only the first differs in purpose from the main menu's items.
	 */
	public static String[] pauseMenuItems={"RESUME",       "RESTART",      "HELP",         "MAIN MENU","EXIT" };
	
	/**
	 * Entry 0 ends in a space and works as a prefix for entry 1 or entry 2.
	 */
	public static String[] soundOptions={"SOUND: ", "ON", "OFF" };
	
	public static String[] okBackLabels={"OK", "BACK"};
	
	
	/**
	 * Five messages, where the last two read as one phrase split across two entries.
	 */
	public static String[] resultMessages={"YOU WIN!","YOU LOSE!","KING OF THE HILL!", "NEW CHARACTER", "UNLOCKED!" };
	public static String getMoreGames= "GET MORE GAMES";
	public static String yesLabel="YES";
	public static String noLabel="NO";
	public static String soundPrompt="DO YOU WANT SOUND?";
	public static String scoreLabel="SCORE";
	public static String quitConfirm="ARE YOU SURE YOU WANT TO QUIT?";
	public static String menuConfirm="ARE YOU SURE YOU WANT TO RETURN TO THE MENU?";
	public static String enterNameLabel="ENTER NAME";
	public static String uploadConfirm="ARE YOU SURE YOU WANT TO UPLOAD YOUR SCORE?";
	public static String onlineScoresLabel="HIGH SCORES ONLINE";
	public static String helpLabel="HELP";
	public static String deleteConfirm="THE GAME DATA WILL BE PERMANENTLY DELETED. ARE YOU SURE?";
	public static String nextLabel="NEXT";
	public static String skipLabel="SKIP";
	/**
	 * Ten names, indexed 0 to 9.
	 */
	public static String[] characterNames={"SCUNNIE",
		"SKIZOO",
		"PHILIPPE",
		"BURTON",
		"TOBI",
		"RANDY",
		"BURZZIE",
		"HIPUX",
		"LOKI",
		"HANDY"};
	
	public static String mainMenuLabel="MAIN MENU";
	
}
