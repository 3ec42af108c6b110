package com.belrivan.wordsearchfree;

/**
 * One word to find; the label keeps the displayed form while the search form has its diacritical
 * marks removed.
 */
class SelectedWord {
		
	
	public SelectedWord(String LabelWord) {		
		lblWord = LabelWord;
		strWord = GameScreenLayer.removeDiacriticalMarks(LabelWord);
	}

	
	/* Class instances
	 * */
	String lblWord = "";     // value that shows in the label
	String strWord = "";     // value to use in findword function
	boolean bIsFounded = false;
	int LabelIndex = 0;

	
	/* Start and end matrix positions of the word
	 * */
	int[] point1 = {-1, -1};
    int[] point2 = {-1, -1}; 
           
	@Override
	public String toString() {
		return lblWord;
	}
	
	/* Getters & Setters
	 * */
	public void setWord(String Word) { strWord = Word; }
	public String getWord () { return strWord; }
	
	public void setLabelWord (String LabelWord) { lblWord= LabelWord; }
	public String getLabelWord () { return lblWord; }
	
	public void setIsFounded (boolean Founded) { bIsFounded= Founded; }
	public boolean getIsFounded () { return bIsFounded; }
	
	public void setLabelIndex (int Index) { LabelIndex = Index; }
		
}
