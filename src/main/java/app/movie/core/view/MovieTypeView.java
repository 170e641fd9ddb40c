/*
 * View contract that shows a loading state, then a list of movie items.
 */
package app.movie.core.view;

import app.movie.core.base.BaseView;
import com.bestrie.aa.entity.MoivesItem;

import java.util.List;

public interface MovieTypeView extends BaseView {

    void showLoading();
    void showMovieItems(List<MoivesItem> moivesItems);
}
