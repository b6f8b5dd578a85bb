/*
 * Parses a fixed sample of a tag-share API response into a TagShareRichVOInfo with Gson and writes
 * its status to the Android log, as a quick check that the JSON layout and the model classes line
 * up. The only input is the string literal built inside logTagShareInfo. Nothing is read from the
 * network or passed in.
 */
package com.garlelia.android.apitest;

import android.util.Log;

import com.google.gson.Gson;
import com.garlelia.info.TagShareRichVOInfo;

public class GsonTagShareTest {

    /**
     * One Gson instance with default settings is kept for the object's lifetime. With defaults,
     * JSON keys bind to Java fields of the same name, so keys such as share_count or next_page
     * only fill fields named that way.
     */
    Gson gson = new Gson();

    public void logTagShareInfo(){
        // The sample mirrors the response envelope: status and message at the top, then data
        // holding a tag summary with its user list and a paged share_list. Most values are null,
        // zero, false or the placeholder "str", so a run checks structure rather than content. The
        // paging numbers agree: 19 items at a page size of 10 give 2 pages with a next page.
        String json = "{\n" +
                "  \"status\" : \"success\",\n" +
                "  \"message\" : \"\",\n" +
                "  \"data\" : {\n" +
                "    \"tag\" : {\n" +
                "      \"tag\" : null,\n" +
                "      \"share_count\" : 0,\n" +
                "      \"user_count\" : 0,\n" +
                "      \"user_list\" : [ {\n" +
                "        \"uid\" : 0,\n" +
                "        \"nickname\" : null,\n" +
                "        \"sign\" : null,\n" +
                "        \"avatar\" : null,\n" +
                "        \"gender\" : null,\n" +
                "        \"follow\" : null,\n" +
                "        \"fans\" : null\n" +
                "      } ],\n" +
                "      \"collect\" : false\n" +
                "    },\n" +
                "    \"share_list\" : {\n" +
                "      \"list\" : [ {\n" +
                "        \"uid\" : 0,\n" +
                "        \"share_id\" : null,\n" +
                "        \"type\" : null,\n" +
                "        \"title\" : null,\n" +
                "        \"content\" : null,\n" +
                "        \"privilege\" : null,\n" +
                "        \"posttime\" : null,\n" +
                "        \"lmodify\" : null,\n" +
                "        \"user\" : {\n" +
                "          \"uid\" : 0,\n" +
                "          \"nickname\" : null,\n" +
                "          \"sign\" : null,\n" +
                "          \"avatar\" : null\n" +
                "        },\n" +
                "        \"good_count\" : 0,\n" +
                "        \"comment_count\" : 0,\n" +
                "        \"good\" : false,\n" +
                "        \"favorited\" : false,\n" +
                "        \"follow\" : false,\n" +
                "        \"fans\" : false,\n" +
                "        \"image_list\" : [ \"str\" ],\n" +
                "        \"picture_list\" : [ {\n" +
                "          \"url\" : null,\n" +
                "          \"tags\" : [ {\n" +
                "            \"brand\" : null,\n" +
                "            \"commodity\" : null,\n" +
                "            \"currency\" : null,\n" +
                "            \"price\" : null,\n" +
                "            \"url\" : null,\n" +
                "            \"x\" : 0.0,\n" +
                "            \"y\" : 0.0\n" +
                "          } ]\n" +
                "        } ],\n" +
                "        \"good_user_list\" : [ {\n" +
                "          \"uid\" : 0,\n" +
                "          \"nickname\" : null,\n" +
                "          \"sign\" : null,\n" +
                "          \"avatar\" : null,\n" +
                "          \"gender\" : null,\n" +
                "          \"follow\" : null,\n" +
                "          \"fans\" : null\n" +
                "        } ],\n" +
                "        \"comment_list\" : [ {\n" +
                "          \"comment_id\" : null,\n" +
                "          \"share_id\" : null,\n" +
                "          \"uid\" : 0,\n" +
                "          \"posttime\" : null,\n" +
                "          \"content\" : null,\n" +
                "          \"user\" : {\n" +
                "            \"uid\" : 0,\n" +
                "            \"nickname\" : null,\n" +
                "            \"sign\" : null,\n" +
                "            \"avatar\" : null,\n" +
                "            \"gender\" : null,\n" +
                "            \"follow\" : null,\n" +
                "            \"fans\" : null\n" +
                "          }\n" +
                "        } ],\n" +
                "        \"tag_list\" : [ \"str\" ],\n" +
                "        \"tip\" : null\n" +
                "      } ],\n" +
                "      \"next_page\" : true,\n" +
                "      \"total_count\" : 19,\n" +
                "      \"page_count\" : 2,\n" +
                "      \"page_size\" : 10\n" +
                "    }\n" +
                "  }\n" +
                "}";

        // fromJson builds the whole object graph in one pass. Keys with no matching field are
        // skipped, JSON nulls leave object fields null, and malformed text throws
        // JsonSyntaxException instead of returning.
        TagShareRichVOInfo tagShareRichVOInfo = gson.fromJson(json,TagShareRichVOInfo.class);

        // Logs at error level under the tag "tagShareRichVOInfo". In this sample the status key
        // carries "success".
        Log.e("tagShareRichVOInfo",tagShareRichVOInfo.getStatus());
    }
}
