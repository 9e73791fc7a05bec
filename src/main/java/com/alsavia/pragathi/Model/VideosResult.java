/*
 * An empty class with no fields or methods, so it holds no data.
 */
package com.alsavia.pragathi.Model;

public class VideosResult {
}
