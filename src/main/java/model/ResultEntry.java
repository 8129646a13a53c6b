package model;

/**
 * One lesson menu row: title is tb_menu.menu_id and value its fid.
 */
public class ResultEntry {
    public String title;
    public String value;
}
