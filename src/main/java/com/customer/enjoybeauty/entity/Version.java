/*
 * Update details: the version text that UpdateDialog shows and the URL it opens.
 */
package com.customer.enjoybeauty.entity;

import lombok.Getter;

@Getter
public class Version {
    private String newVersion;
    private String downloadUrl;
}
