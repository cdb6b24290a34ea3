package mobi.belmevex.easygerman.model.news
