package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the ConvenientBanner library's item click callback (no registry serves it).
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
