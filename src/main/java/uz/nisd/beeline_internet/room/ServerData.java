package uz.nisd.beeline_internet.room;

import java.util.List;

import uz.nisd.beeline_internet.model.Banner;
import uz.nisd.beeline_internet.model.Category;
import uz.nisd.beeline_internet.model.Code;
import uz.nisd.beeline_internet.model.Company;
import uz.nisd.beeline_internet.model.Dealer;
import uz.nisd.beeline_internet.model.Internet;
import uz.nisd.beeline_internet.model.Minute;
import uz.nisd.beeline_internet.model.News;
import uz.nisd.beeline_internet.model.Service;
import uz.nisd.beeline_internet.model.Sms;
import uz.nisd.beeline_internet.model.Tarif;

/**
 * The server's answer, read by Gson: the version alone from BASE_URL + "version", the version
 * and every table's rows from BASE_URL + "data".
 */
class ServerData {
    int version;
    List<Dealer> dealer;
    List<Company> companies;
    List<Banner> banners;
    List<Category> categories;
    List<Code> codes;
    List<Internet> internet;
    List<Minute> minutes;
    List<Sms> sms;
    List<Service> services;
    List<Tarif> tarifs;
    List<News> news;
}
