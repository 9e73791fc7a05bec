package com.alsavia.pragathi.Home.SideMenu.Bookmark;

/**
 * The bookmarked classes: a class of the class lists is a video, kept under the videos' bookmark
 * type (5), so this is the same list.
 */
public class BookmarkClasses extends BookmarkVideos {
}
