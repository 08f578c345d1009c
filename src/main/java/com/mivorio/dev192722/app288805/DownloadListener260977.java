/*
 * Adds no behaviour; the type only ties the shared download handling to Website260977.
 */
package com.mivorio.dev192722.app288805;

/**
 * Website260977's DownloadListener: hands downloads to another app as DownloadListener260976 does.
 */
final class DownloadListener260977 extends DownloadListener260976 {
    DownloadListener260977(Website260977 activity) {
        super(activity);
    }
}
