/*
 * A Serializable holder for a call peer's id, avatar and display name, passed between activities
 * as an intent extra.
 */
package cc.telnevia.re.mobile.im.bean;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String userAvatar;
    public String userName;
}
