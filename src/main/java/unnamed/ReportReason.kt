// The reasons a user can give when reporting a post, a person or an AI reply; ReportDialog lists them in this order.
package unnamed

enum class ReportReason(val label: String) {
    HARMFUL("Harmful or unsafe"),
    WRONG("Wrong or misleading"),
    HARASSMENT("Harassment or hate"),
    INAPPROPRIATE("Sexual or inappropriate"),
    SPAM("Spam or advertising"),
    OTHER("Something else"),
}
