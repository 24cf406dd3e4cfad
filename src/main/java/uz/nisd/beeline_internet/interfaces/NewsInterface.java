package uz.nisd.beeline_internet.interfaces;

import uz.nisd.beeline_internet.model.News;

/**
 * A news row's tap, and a tap on a news link.
 */
public interface NewsInterface {
    void onItemClick(News news);

    void onLinkClick(String link);
}
