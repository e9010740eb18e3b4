/*
 * Searches clubs through one ClubSearchModel held in this class's own field. The model is created
 * by whichever of createModel, search or resetPager runs first, so all of them share that
 * instance. The one-argument search passes a null page to the model, while the two-argument form
 * passes the given page. The base class is told not to load on resume.
 */
package com.telbelia.club.viewmodels;

import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel;
import com.telbelia.club.beans.clublist.ClubRecordBean;
import com.telbelia.club.model.ClubSearchModel;

import java.util.List;

public class ClubSearchViewModel extends BaseMvvmViewModel<ClubSearchModel, List<ClubRecordBean>> {
    private ClubSearchModel model;
    @Override
    public ClubSearchModel createModel() {
        if (model==null){
            model=new ClubSearchModel(true,null,null,1);
        }
        return model;
    }
    public void search(String name){
        if (model==null){
            model=new ClubSearchModel(true,null,null,1);
        }
        model.search(name,null);
    }

    public void search(String name,int pager){
        if (model==null){
            model=new ClubSearchModel(true,null,null,1);
        }
        model.search(name,pager);
    }

    public void resetPager(){
        if (model==null){
            model=new ClubSearchModel(true,null,null,1);
        }
        model.reSetPager();
    }

    @Override
    protected boolean isOnResumeLoad() {
        return false;
    }
}
