/*
 * Holds the settings of one challenge level: intro text and whoesTurn entries, octopus and crab
 * counts, fish types with their numbers, win conditions, gem fish types, capture and mana types,
 * spawn flags, in-game and end-game help strings with their turn arrays, and three timers. The
 * constructor sets every field and the getters read them back. The exceptions are verticesTime and
 * numbers[0], which setters add to, and IngameHelp and generateMermaids, which setters overwrite.
 * Arrays are stored and returned by reference, so a caller that edits one changes this challenge
 * too.
 */
package com.garlevel.mermaidtreasure;

public class Challenge {

	String text[];
	int[] winConditions;
	int numbers[];
	int fishtypes[];
	int[] whoesTurn;
	boolean enemyIntroduced;
	int enemyId;
	String enemyHelp;
	int numberOfShiningGems;
	boolean GenerateStone;
	boolean generateOctopus;
	int CaptureType;
	int mana_Type;
	int gemFishesToBeGenerated[];
	String[] inGameHelpString;
	int[] InGameWhoesTurn;
	boolean generateGold;
	boolean generateMermaids;
	String endHelpString[];
	int endGameWhoesTurn[];
	int verticesTime;
	int polyGonTime;
	int crabCuttingTime;

	/**
	 * Adds to the stored value rather than replacing it. For example, 30 plus a call with 10 gives
	 * 40.
	 */
	public void setVerticesTime(int verticesTime) {
		this.verticesTime += verticesTime;
	}
	
	boolean endGameHelp;
	
	public void setCoinFishCnt(int count) {
		// Adds to the first entry of numbers. That array is the constructor's howMany array, so
		// the caller's copy sees the change.
		numbers[0] = numbers[0] + count;
	}

	public int getCrabCuttingTime() {
		return crabCuttingTime;
	}

	public int getPolyGonTime() {
		return polyGonTime;
	}

	public int getVerticesTime() {
		return verticesTime;
	}

	public String[] getEndHelpString() {
		return endHelpString;
	}

	/**
	 * Each index getter throws ArrayIndexOutOfBoundsException for an index outside its array, and
	 * NullPointerException if the array was passed in as null.
	 */
	public int getEndGameWhoesTurn(int index) {
		return endGameWhoesTurn[index];
	}

	public boolean getEndHelpPresent() {
		return endGameHelp;
	}

	public int endWhoesTurn(int index) {
		// Returns the same entry as getEndGameWhoesTurn.
		return endGameWhoesTurn[index];
	}

	public String getEndString(int index) {
		return endHelpString[index];
	}

	public void setIngameHelp(boolean IngameHelp) {
		this.IngameHelp = IngameHelp;
	}

	boolean IngameHelp;

	public String[] getInGameHelpString() {
		return inGameHelpString;
	}

	public String getInGameHelpString(int index) {
		return inGameHelpString[index];
	}

	public int getInGameWhoesTurn(int index) {
		return InGameWhoesTurn[index];
	}

	public boolean getInGameHelp() {
		return IngameHelp;
	}

	public int getMana_Type() {
		return mana_Type;
	}

	public boolean getGenerateGold() {
		return generateGold;
	}

	public boolean getGenerateOctopus() {
		return generateOctopus;
	}

	public int getCaptureType() {
		return CaptureType;
	}

	public int[] getGemFishesToBeGenerated() {
		return gemFishesToBeGenerated;
	}

	public int getGemFish(int index) {
		return gemFishesToBeGenerated[index];
	}

	public boolean getGenerateStone() {
		return GenerateStone;
	}

	public int getNumberOfShiningGems() {
		return numberOfShiningGems;
	}

	/**
	 * Set from the constructor's totalmonet argument.
	 */
	int totalmoney;

	public String getEnemyHelp() {
		return enemyHelp;
	}

	public int getEnemyId() {
		return enemyId;
	}

	public boolean getEnemyIntroduced() {
		return enemyIntroduced;
	}

	public int getWhoesTurn(int index) {
		return whoesTurn[index];
	}

	public int getLimitCoins() {
		return limitCoins;
	}

	/**
	 * Set from the constructor's limit argument.
	 */
	int limitCoins;

	public int[] getNumbers() {
		return numbers;
	}

	public int getNumberAt(int id) {
		return numbers[id];
	}

	public int[] getFishtypes() {
		return fishtypes;
	}

	public int getFishtypes(int id) {
		return fishtypes[id];
	}

	public void setGenerateMermaids(boolean generateMermaids) {
		this.generateMermaids = generateMermaids;
	}

	/**
	 * Arguments map to fields under different names: howMany becomes numbers, limit becomes
	 * limitCoins, TypesOfGemFishes becomes gemFishesToBeGenerated.
	 */
	public Challenge(String[] text, int[] whoesTurn, int octopusCount,
			int crabcount, int totalmonet, int limit, int winConditions[],
			int[] typeOfFishTobeGenrated, int[] howMany,
			int[] TypesOfGemFishes, boolean enIntroduced, int enemyid,
			String helpString, int numberOfShiningGems, boolean generate,
			int captureType, int mana_type, boolean generateOctopus,
			boolean generateGold, boolean generateMermaid,
			String[] inGameHelpString, int[] IngameWhoesTurn,
			boolean InGameHelp, String[] endStringString, int[] endWhoesTurn,
			boolean endGameHelp, int verticeTime, int polygontime,
			int crabCuttingTime) {
		// No argument is checked here. A null or short array is accepted and only fails when a
		// getter indexes it.
		this.text = text;
		this.octopusCount = octopusCount;
		this.crabcount = crabcount;
		this.totalmoney = totalmonet;
		this.winConditions = winConditions;
		this.fishtypes = typeOfFishTobeGenrated;
		this.numbers = howMany;
		this.limitCoins = limit;
		this.whoesTurn = whoesTurn;
		this.enemyIntroduced = enIntroduced;
		this.enemyId = enemyid;
		this.enemyHelp = helpString;
		this.numberOfShiningGems = numberOfShiningGems;
		this.GenerateStone = generate;
		this.generateOctopus = generateOctopus;
		this.CaptureType = captureType;
		this.mana_Type = mana_type;
		this.gemFishesToBeGenerated = TypesOfGemFishes;
		this.IngameHelp = InGameHelp;
		this.inGameHelpString = inGameHelpString;
		this.InGameWhoesTurn = IngameWhoesTurn;
		this.generateGold = generateGold;
		this.generateMermaids = generateMermaid;
		this.endGameHelp = endGameHelp;
		this.endHelpString = endStringString;
		this.endGameWhoesTurn = endWhoesTurn;
		this.verticesTime = verticeTime;
		this.polyGonTime = polygontime;
		this.crabCuttingTime=crabCuttingTime;
	}

	public int getTypeFishTobeCollected() {
		// winConditions is read as a pair: index 0 here and index 1 in getNoofFishTobecollected.
		// An array with fewer than two entries throws when read.
		return winConditions[0];
	}

	public int getNoofFishTobecollected() {
		return winConditions[1];
	}

	public int getCrabcount() {
		return crabcount;
	}

	public int getOctopusCount() {
		return octopusCount;
	}

	public String[] getText() {
		return text;
	}

	int octopusCount;
	int crabcount;

	public int getTotalmoney() {
		return totalmoney;
	}
}
