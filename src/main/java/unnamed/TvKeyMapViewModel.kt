package unnamed

class TvKeyMapViewModel : BaseViewModel()
