/*
 * View contract for login that receives the app config, then either success or an error code and
 * message.
 */
package app.movie.core.sdk.login;

import app.movie.core.base.BaseView;
import com.bestrie.aa.entity.AppConfig;

public interface LoginView extends BaseView {

    void showConfig(AppConfig appConfig);
    void showLoginSuccess();
    void showLoginError(int errCode,String errMessage);
}
