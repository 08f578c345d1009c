/*
 * Adds no behaviour; the type only ties the shared download handling to Website260978.
 */
package com.mivorio.dev192722.app288805;

/**
 * Website260978's DownloadListener: hands downloads to another app as DownloadListener260976 does.
 */
final class DownloadListener260978 extends DownloadListener260976 {
    DownloadListener260978(Website260978 activity) {
        super(activity);
    }
}
