/*
 * Asks the server for version details and tags the reply with sender.
 */
package com.customer.enjoybeauty.job;

import com.customer.enjoybeauty.event.VersionCheckEvent;

public class VersionCheckJob extends BaseJob {

    public VersionCheckJob(Object sender) {
        super("VersionCheck", new VersionCheckEvent());
        event.sender = sender;
    }
}
