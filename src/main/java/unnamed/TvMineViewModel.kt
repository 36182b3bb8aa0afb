package unnamed

class TvMineViewModel : BaseViewModel()
