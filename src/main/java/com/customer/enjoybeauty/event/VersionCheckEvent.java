/*
 * Reply to VersionCheckJob; data holds the server's version details.
 */
package com.customer.enjoybeauty.event;

import com.customer.enjoybeauty.entity.Version;

public class VersionCheckEvent extends BaseEvent<Version> {
}
