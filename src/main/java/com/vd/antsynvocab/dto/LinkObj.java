/*
 * Plain holder pairing a display name and URL with two integer counters, noQues and linkNo. Each
 * constructor fills a longer prefix of those four fields, and any field it skips stays null or 0
 * until a setter changes it.
 */
package com.vd.antsynvocab.dto;

/**
 * Link Obj to display categories and its url
 */
public class LinkObj {
    private String linkName;
    private String linkUrl;
    /**
     * Set only through the three- and four-argument constructors or setNoQues; the two-argument
     * constructor used for menu entries leaves it at 0.
     */
    private int noQues;
    private int linkNo;
    
    public String getLinkName()
    {
        return linkName;
    }

    
    /**
     * Leaves every field null or 0, so the setters must fill whatever a caller needs.
     */
    public LinkObj()
    {
    }
    
    public LinkObj(String linkName, String linkUrl)
    {
        this.linkName = linkName;
        this.linkUrl = linkUrl;
    }
    
    public LinkObj(String linkName, String linkUrl, int noQues)
    {
        this.linkName = linkName;
        this.linkUrl = linkUrl;
        this.noQues = noQues;
    }
    
    public LinkObj(String linkName, String linkUrl, int noQues, int linkNo)
    {
        this.linkName = linkName;
        this.linkUrl = linkUrl;
        this.noQues = noQues;
        this.linkNo = linkNo;
    }

    
    public int getNoQues()
    {
        return noQues;
    }

    
    public void setNoQues(int noQues)
    {
        this.noQues = noQues;
    }

    public void setLinkName(String linkName)
    {
        this.linkName = linkName;
    }

    public String getLinkUrl()
    {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl)
    {
        this.linkUrl = linkUrl;
    }
    
    
    public int getLinkNo()
    {
        return linkNo;
    }

    
    public void setLinkNo(int linkNo)
    {
        this.linkNo = linkNo;
    }

    
    /**
     * Prints name, URL and noQues only; linkNo is left out of the text.
     */
    @Override
    public String toString() {
        return "LinkObj{" +
                "linkName='" + linkName + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", noQues=" + noQues +
                '}';
    }
}
