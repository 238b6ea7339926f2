/*
 * Holds one image record: a database id, a name, a URL, and favorite and download states stored as
 * strings. The flags default to unfavorited and undownloaded unless a constructor or setter
 * changes them. The four static strings are the values the fragment compares these flags against
 * with equals.
 */
package com.solvolix.garrysmodwallpaper;

public class ImageInfo {
    private int _id;
    private String imageName;
    private String imageUrl;
    /**
     * Constructors that take no flags leave these defaults in place.
     */
    private String favorite = unfavorited;
    private String download = undownloaded;
    public static String favorited = "favorited";
    public static String unfavorited = "unfavorited";
    public static String downloaded = "downloaded";
    public static String undownloaded = "undownloaded";

    public ImageInfo(){

    }
    public ImageInfo(int id, String imageName, String imageUrl, String favorite, String download) {
        this._id = id;
        this.imageName = imageName;
        this.imageUrl = imageUrl;
        this.favorite = favorite;
        this.download = download;
    }
    /**
     * Without an id argument, _id keeps its default of 0.
     */
    public ImageInfo(String imageName, String imageUrl, String favorite, String download) {
        this.imageName = imageName;
        this.imageUrl = imageUrl;
        this.favorite = favorite;
        this.download = download;
    }
    /**
     * Only the name and URL are set, so both flags keep their unfavorited and undownloaded
     * defaults.
     */
    public ImageInfo(String imageName, String imageUrl) {
        this.imageName = imageName;
        this.imageUrl = imageUrl;
    }
    public void setID(int id){
        this._id = id;
    }
    public int getID(){
        return this._id;
    }
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
    public String getImageName(){
        return this.imageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getImageUrl(){
        return this.imageUrl;
    }

    public void setFavorited(String favorite){
        this.favorite = favorite;
    }

    public String getFavorited(){
        return this.favorite;
    }

    public void setDownloaded(String download){
        this.download = download;
    }

    public String getDownloaded(){
        return this.download;
    }
}
