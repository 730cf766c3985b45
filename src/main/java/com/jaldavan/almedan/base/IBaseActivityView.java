/*
 * Outcome callbacks for invitations; the boolean tells the view whether the rejection succeeded.
 */
package com.jaldavan.almedan.base;

import com.jaldavan.almedan.data.network.response.AcceptInvitationResponse;

public interface IBaseActivityView {
    void acceptInvitationFail();
    void acceptInvitationSuccess(AcceptInvitationResponse inviteResponse);
    void rejectInvitationSuccess(boolean isDeleted);
}
