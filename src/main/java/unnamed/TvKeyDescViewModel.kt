package unnamed

class TvKeyDescViewModel : BaseViewModel()
