package com.fenbenix.model;

import java.io.Serializable;
import java.util.List;

public class FindMoreType implements Serializable {

    private List<Album> albums;
    private List<Audio> audios;
    private String sectionName;
    private long sectionType;
    private String title;
    private long parentType;
    private boolean special;
    private long type;

    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    public List<Audio> getAudios() {
        return audios;
    }

    public void setAudios(List<Audio> audios) {
        this.audios = audios;
    }

    /**
     * Returns type, which setType writes. This is not sectionType; getSectionType returns that.
     */
    public long getSecType() {
        return type;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * Returns parentType, which only setParentType writes.
     */
    public long getSectionParentType() {
        return parentType;
    }

    public long getSectionType() {
        return sectionType;
    }

    public void setSectionType(long sectionType) {
        this.sectionType = sectionType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setAlbumList and setAlbums write the same field, as do setAudioList and setAudios.
     */
    public void setAlbumList(List<Album> albumList) {
        this.albums = albumList;
    }

    public void setAudioList(List<Audio> audioList) {
        this.audios = audioList;
    }

    public void setParentType(long parentType) {
        this.parentType = parentType;
    }

    /** The discover page shows the section's icon from its title (FindSectionAdapter). */
    public void setSectionIcon(String sectionIcon) {
        this.title = sectionIcon;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public void setType(long type) {
        this.type = type;
    }
}
