package com.telneria.model.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * An individual-tax news item as the backend lists it, also kept in the local table of read news.
 * Its row kind follows its pictures: three or more show as three photos (2), else one photo (0).
 */
public class XszDBCollectTaxServiceBean extends LitePalSupport implements MultiItemEntity {
    private long id;
    private long planId;
    private String title;
    private String source;
    private String pureText;
    private List<String> images;
    private long publishTimestamp;
    private int viewCount;
    private int shareCount;
    private int collectionCount;
    private int isCollection;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPureText() {
        return pureText;
    }

    public List<String> getImages() {
        return images;
    }

    public long getPublishTimestamp() {
        return publishTimestamp;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    @Override
    public int getItemType() {
        return images != null && images.size() >= 3 ? 2 : 0;
    }
}
