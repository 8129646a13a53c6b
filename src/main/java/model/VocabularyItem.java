package model;

/**
 * One word or phrase row: text is what is spoken, reading its pronunciation and meaning its
 * translation.
 */
public class VocabularyItem {
    public String text;
    public String reading;
    public String meaning;
}
