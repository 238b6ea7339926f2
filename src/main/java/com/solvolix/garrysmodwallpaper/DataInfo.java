package com.solvolix.garrysmodwallpaper;

/**
 * DataInfo - this is the class which has the database items more specifically the non media
 * information.
 */

public class DataInfo {
    /**
     * Stays 0 when built with the two-argument constructor, until setID is called.
     */
    private int _id;
    private String dataName;
    private String dataContent;

    /**
* DataInfo - empty constructor - needed when you are not sure of the ID and also the strings
*/
    public DataInfo() {
    }

    /**
* DataInfo - constructor - needed when you are initializing a new DataInfo object and also the
 * strings of the object and the ID
 * @param iD - the ID of the data item
* @param dataName - the name of the data item
* @param dataContent - the content of the data item
*/
    public DataInfo(int iD, String dataName, String dataContent) {
        // The three-argument form is for rows already read from the database, where the id is
        // known.
        super();
        this._id = iD;
        this.dataName = dataName;
        this.dataContent = dataContent;
    }

    /**
* DataInfo - constructor - needed when you are initializing a new DataInfo object and also the
 * strings of the object
* @param dataName - the name of the data item
* @param dataContent - the content of the data item
*/
    public DataInfo(String dataName, String dataContent) {
        // Used before insert, when the database has not yet given the row an id.
        super();
        this.dataName = dataName;
        this.dataContent = dataContent;
    }

    /**
* setID - sets the id of the data item
* @param iD - the ID to be set
*/
    public void setID(int iD){
        // updateDataInfo matches rows by this value, so it must be the stored row id.
        this._id = iD;
    }

    /**
* getID - get the id of the data item
* @return the id
*/
    public int getID(){
        return this._id;
    }

    /**
* setDataName - set the data item name
* @param name - set the current data item name
*/
    public void setDataName(String name){
        this.dataName = name;
    }

    /**
* getDataName - gets the data item name
* @return - what is the data item name
*/
    public String getDataName(){
        return this.dataName;
    }

    /**
* setDataContent - set the data item content
* @param content - set the current data item Content
*/
    public void setDataContent(String content){
        this.dataContent = content;
    }

    /**
* getDataContent - gets the data item content
* @return - what is the data item content
*/
    public String getDataContent(){
        return this.dataContent;
    }
}
