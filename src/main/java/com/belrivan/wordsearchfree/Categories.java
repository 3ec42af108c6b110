/*
 * Maps a category index to its display name for indices 0 through 10; any other index returns an
 * empty string.
 */
package com.belrivan.wordsearchfree;

class Categories {
    public static String getCategoryName(int nCategory)
    {
        String strCategory="";
        // Indices must match the order used wherever categories are numbered, since the names are
        // fixed here by position.
        switch (nCategory) {
            case 0:
                strCategory = "Animals";

                break;
            case 1:
                strCategory = "Christmas & Winter";

                break;
            case 2:
                strCategory = "Clothes";

                break;
            case 3:
                strCategory = "Countries";

                break;
            case 4:
                strCategory = "Elements";

                break;
            case 5:
                strCategory = "Foods";

                break;
            case 6:
                strCategory = "Fruits & Veggies";

                break;
            case 7:
                strCategory = "Human Body";

                break;
            case 8:
                strCategory = "Kings & Pirates";

                break;
            case 9:
                strCategory = "Plants & Trees";

                break;
            case 10:
                strCategory = "Sports";

                break;

        }
        return strCategory;
    }
}
