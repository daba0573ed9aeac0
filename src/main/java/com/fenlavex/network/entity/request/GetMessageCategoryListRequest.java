/*
 * Category-list query keyed by a single message category id.
 */
package com.fenlavex.network.entity.request;

public class GetMessageCategoryListRequest {
    public String messageCategoryId;
}
