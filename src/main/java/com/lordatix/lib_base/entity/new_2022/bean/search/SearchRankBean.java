/*
 * Holds one entry of a search ranking as a plain mutable object. It has five text fields for
 * theme, words, picture, description and label, plus an integer heat value and an integer rank
 * position, each read and written through its own getter and setter with no checks or derived
 * values.
 */
package com.lordatix.lib_base.entity.new_2022.bean.search;

/**
 * description: 搜索相关排行榜实体
 **/
public class SearchRankBean {
    private String theme;
    private String words;
    private String pic;
    private String wordDesc;
    private String label;
    /**
     * Both int fields start at 0 until set, so a rank or heat of 0 reads the same as one never
     * filled in.
     */
    private int hotValue;
    private int rankNum;

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getWordDesc() {
        return wordDesc;
    }

    public void setWordDesc(String wordDesc) {
        this.wordDesc = wordDesc;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getHotValue() {
        return hotValue;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

}
