/*
 * Reads a category's word list from the resource id stored at that index of category_words,
 * shuffles it and wraps the first 12 entries as SelectedWord objects.
 */
package com.belrivan.wordsearchfree;

import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2d.nodes.CCDirector;

class Utilities {
	/**
	 * Twelve different words drawn at random from the category's word list in res/values/words.xml.
	 */
	public static ArrayList<SelectedWord> getWordsCategory(int category)
	{
		Resources res = CCDirector.theApp.getResources();
		TypedArray lists = res.obtainTypedArray(R.array.category_words);
		List<String> words = Arrays.asList(res.getStringArray(lists.getResourceId(category, 0)));
		lists.recycle();
		Collections.shuffle(words);

		ArrayList<SelectedWord> selected = new ArrayList<SelectedWord>();
		// Arrays.asList gives a fixed-size view that shuffle can reorder in place; subList(0, 12)
		// throws when the list holds fewer than 12 words.
		for (String word : words.subList(0, 12))
			selected.add(new SelectedWord(word));
		return selected;
	}
}
